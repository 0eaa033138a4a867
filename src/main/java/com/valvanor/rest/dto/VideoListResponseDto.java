/*
 * Fixes BaseResponseDto's type parameter to VideoListDto in a concrete class a response is parsed
 * into.
 */
package com.valvanor.rest.dto;

public class VideoListResponseDto extends BaseResponseDto<VideoListDto> {
}
