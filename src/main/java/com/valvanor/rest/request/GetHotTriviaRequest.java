/*
 * Fetches a single hot trivia by its id, the only input, passed straight to the service.
 */
package com.valvanor.rest.request;

import com.valvanor.rest.dto.HotTriviaResponseDto;

public class GetHotTriviaRequest extends BaseRequest<HotTriviaResponseDto> {
	private int id;

	public GetHotTriviaRequest(int id) {
		super(HotTriviaResponseDto.class);
		this.id = id;
	}

	@Override
	public HotTriviaResponseDto loadDataFromNetwork() throws Exception {
		return getService().getHotTrivia(id);
	}
}
