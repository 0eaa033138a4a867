package com.valvanor.rest.request;

import com.valvanor.rest.dto.MyTriviaResultsDto;

/**
 * Loads the caller's trivia results for the trivia with id nID.
 */
public class GetTrvivaResults extends BaseRequest<MyTriviaResultsDto> {

	private int nID;
	private boolean isLatest;

	public GetTrvivaResults(int nID, boolean isLatest) {
		super(MyTriviaResultsDto.class);
		this.isLatest = isLatest;
		this.nID = nID;
	}

	@Override
	public MyTriviaResultsDto loadDataFromNetwork() throws Exception {
		MyTriviaResultsDto results;

		// The latest results come in the envelope (only its payload is returned); all results
		// come without one.
		results = isLatest ? getService().getTriviaResultsLatest(nID).getData() : getService().getTriviaResults(nID);

		return results;
	}

}
