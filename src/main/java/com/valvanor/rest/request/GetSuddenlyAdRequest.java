/*
 * Fetches the ad from the service's getSuddenlyAd call; it stores no arguments, so every run
 * issues the same request.
 */
package com.valvanor.rest.request;

import com.valvanor.rest.dto.SuddenlyAdResponseDto;

public class GetSuddenlyAdRequest extends BaseRequest<SuddenlyAdResponseDto> {
	public GetSuddenlyAdRequest() {
		super(SuddenlyAdResponseDto.class);
	}

	@Override
	public SuddenlyAdResponseDto loadDataFromNetwork() throws Exception {
		return getService().getSuddenlyAd();
	}
}
