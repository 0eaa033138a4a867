/*
 * Fixes BaseResponseDto's type parameter to ShopDto in a concrete class a response is parsed into.
 */
package com.valvanor.rest.dto;

public class ShopResponseDto extends BaseResponseDto<ShopDto> {
}
