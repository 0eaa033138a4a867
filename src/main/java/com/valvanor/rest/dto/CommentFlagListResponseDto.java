/*
 * Response whose data payload is a plain list of CommentFlagDto.
 */
package com.valvanor.rest.dto;

import java.util.List;

public class CommentFlagListResponseDto extends BaseResponseDto<List<CommentFlagDto>> {

}
