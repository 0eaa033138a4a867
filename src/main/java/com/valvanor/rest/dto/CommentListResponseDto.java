/*
 * Response whose data payload is a plain list of CommentDto.
 */
package com.valvanor.rest.dto;

import java.util.List;

public class CommentListResponseDto extends BaseResponseDto<List<CommentDto>> {

}
