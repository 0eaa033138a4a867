/*
 * Fetches a shop with one page of its comments, using the shop id and offset fixed at construction
 * and the inherited count, passed count before shift.
 */
package com.valvanor.rest.request;

import com.valvanor.rest.dto.ShopResponseDto;

public class GetShopCommentListRequest extends BaseRequest<ShopResponseDto> {
	private int shopId;

	public GetShopCommentListRequest(int shopId, int shift) {
		super(ShopResponseDto.class);
		this.shopId = shopId;
		this.shift = shift;
	}

	@Override
	public ShopResponseDto loadDataFromNetwork() throws Exception {
		return getService().getShopComments(shopId, count, shift);
	}
}
