/*
 * Fixes BaseResponseDto's type parameter to SuddenlyAdDto in a concrete class a response is parsed
 * into.
 */
package com.valvanor.rest.dto;

public class SuddenlyAdResponseDto extends BaseResponseDto<SuddenlyAdDto> {
}
