/*
 * Response whose data payload is a CallingCodeListDto.
 */
package com.valvanor.rest.dto;

public class CallingCodeListResponseDto extends BaseResponseDto<CallingCodeListDto> {
}
