/*
 * Response whose data payload is a single CommentDto.
 */
package com.valvanor.rest.dto;

public class CommentResponseDto extends BaseResponseDto<CommentDto> {

}
