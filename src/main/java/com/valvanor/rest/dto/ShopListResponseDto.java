/*
 * Fixes BaseResponseDto's type parameter to ShopListDto in a concrete class a response is parsed
 * into.
 */
package com.valvanor.rest.dto;

public class ShopListResponseDto extends BaseResponseDto<ShopListDto> {
}
