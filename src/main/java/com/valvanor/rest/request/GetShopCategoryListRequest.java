/*
 * Fetches a page of shop categories using only the inherited shift and count, which this class
 * never sets itself; the service takes shift first.
 */
package com.valvanor.rest.request;

import com.valvanor.rest.dto.ShopCategoryListResponseDto;

public class GetShopCategoryListRequest extends BaseRequest<ShopCategoryListResponseDto> {
	public GetShopCategoryListRequest() {
		super(ShopCategoryListResponseDto.class);
	}

	@Override
	public ShopCategoryListResponseDto loadDataFromNetwork() throws Exception {
		return getService().getShopCategoryList(shift, count);
	}
}
