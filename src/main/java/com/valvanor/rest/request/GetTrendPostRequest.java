/*
 * Fetches the trend post with a single parameterless service call and returns the service's
 * response unchanged.
 */
package com.valvanor.rest.request;

import com.valvanor.rest.dto.TrendPostResponseDto;

public class GetTrendPostRequest extends BaseRequest<TrendPostResponseDto> {
	public GetTrendPostRequest() {
		super(TrendPostResponseDto.class);
	}

	@Override
	public TrendPostResponseDto loadDataFromNetwork() throws Exception {
		return getService().getTrendPost();
	}
}
