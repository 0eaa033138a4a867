/*
 * Fetches the list of suddenly categories in one call; no paging values are passed, so the
 * inherited shift and count play no part here.
 */
package com.valvanor.rest.request;

import com.valvanor.rest.dto.SuddenlyCategoryListResponseDto;

public class GetSuddenlyCategoryListRequest extends BaseRequest<SuddenlyCategoryListResponseDto> {
	public GetSuddenlyCategoryListRequest() {
		super(SuddenlyCategoryListResponseDto.class);
	}

	@Override
	public SuddenlyCategoryListResponseDto loadDataFromNetwork() throws Exception {
		return getService().getSuddenlyCategories();
	}
}
