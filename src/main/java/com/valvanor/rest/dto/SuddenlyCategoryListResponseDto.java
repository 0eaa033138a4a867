/*
 * Fixes BaseResponseDto's type parameter to SuddenlyCategoryListDto in a concrete class a response
 * is parsed into.
 */
package com.valvanor.rest.dto;

public class SuddenlyCategoryListResponseDto extends BaseResponseDto<SuddenlyCategoryListDto> {
}
