/*
 * Binds BaseResponseDto to BackgroundListDto, giving the data payload a concrete type.
 */
package com.valvanor.rest.dto;

public class BackgroundListResponseDto extends BaseResponseDto<BackgroundListDto> {
}
