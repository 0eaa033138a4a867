/*
 * Fetches the interests list; it takes no arguments and applies no paging, so every run sends the
 * same call.
 */
package com.valvanor.rest.request;

import com.valvanor.rest.dto.InterestsResponseDto;

public class GetInterestsListRequest extends BaseRequest<InterestsResponseDto> {
	public GetInterestsListRequest() {
		super(InterestsResponseDto.class);
	}

	@Override
	public InterestsResponseDto loadDataFromNetwork() throws Exception {
		return getService().getInterests();
	}
}
