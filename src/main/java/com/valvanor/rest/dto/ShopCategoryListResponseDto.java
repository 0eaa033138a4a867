/*
 * Response whose data payload is a ShopCategoryListDto.
 */
package com.valvanor.rest.dto;

public class ShopCategoryListResponseDto extends BaseResponseDto<ShopCategoryListDto> {
}
