/*
 * Response whose data payload is a CityListDto.
 */
package com.valvanor.rest.dto;

public class CityListResponseDto extends BaseResponseDto<CityListDto> {
}
