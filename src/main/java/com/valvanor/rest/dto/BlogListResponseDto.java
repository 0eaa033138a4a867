/*
 * Response whose data payload is a BlogListDto.
 */
package com.valvanor.rest.dto;

public class BlogListResponseDto extends BaseResponseDto<BlogListDto> {
}
