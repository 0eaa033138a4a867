/*
 * Fetches a page of shops, either across all categories or within one.
 */
package com.valvanor.rest.request;

import com.valvanor.rest.dto.ShopListResponseDto;

public class GetShopListRequest extends BaseRequest<ShopListResponseDto> {
	private int categoryId;

	public GetShopListRequest() {
		super(ShopListResponseDto.class);
	}

	public GetShopListRequest(int categoryId) {
		this();
		this.categoryId = categoryId;
	}

	@Override
	public ShopListResponseDto loadDataFromNetwork() throws Exception {
		// Only a positive categoryId selects the category call; the no-arg constructor leaves it
		// 0, and 0 or a negative id falls back to the full list. Both calls take shift before
		// count.
		return categoryId > 0 ? getService().getShopListByCategory(categoryId, shift, count)
				: getService().getShopList(shift, count);
	}

}
