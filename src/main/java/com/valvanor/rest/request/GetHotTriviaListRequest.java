/*
 * Fetches a page of hot trivia of one kind: current, favorites or popular.
 */
package com.valvanor.rest.request;

import com.valvanor.rest.dto.HotTriviaListResponseDto;

public class GetHotTriviaListRequest extends BaseRequest<HotTriviaListResponseDto> {
	private HotTriviaRequestType hotTriviaRequestType;
	/**
	 * These package-private fields are declared here, so loadDataFromNetwork and the overridden
	 * accessors read them instead of the inherited ones; the page size starts at 100.
	 */
	int shift;
	int count = 100;

	public GetHotTriviaListRequest(HotTriviaRequestType hotTriviaRequestType, int shift) {
		super(HotTriviaListResponseDto.class);
		this.hotTriviaRequestType = hotTriviaRequestType;
		this.shift = shift;
	}

	@Override
	public HotTriviaListResponseDto loadDataFromNetwork() throws Exception {
		return getService().getHotTrivias(hotTriviaRequestType, count, shift);
	}

	@Override
	public int getCount() {
		return count;
	}

	@Override
	public void setCount(int count) {
		this.count = count;
	}


}
