/*
 * Fixes BaseResponseDto's type parameter to VideoDto in a concrete class a response is parsed
 * into.
 */
package com.valvanor.rest.dto;

public class VideoResponseDto extends BaseResponseDto<VideoDto> {
}
