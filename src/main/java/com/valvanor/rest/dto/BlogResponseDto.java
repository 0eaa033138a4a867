/*
 * Response whose data payload is a single BlogDto.
 */
package com.valvanor.rest.dto;

public class BlogResponseDto extends BaseResponseDto<BlogDto> {
}
