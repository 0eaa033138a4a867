/*
 * Fixes BaseResponseDto's type parameter to TrendPostDto in a concrete class a response is parsed
 * into.
 */
package com.valvanor.rest.dto;

public class TrendPostResponseDto extends BaseResponseDto<TrendPostDto> {
}
