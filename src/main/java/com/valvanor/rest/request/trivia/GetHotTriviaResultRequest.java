/*
 * Fetches a trivia result as a HotTriviaResultResponseDto from one of two service endpoints,
 * chosen by the isLast flag given at construction.
 */
package com.valvanor.rest.request.trivia;

import com.valvanor.rest.dto.trivia.HotTriviaResultResponseDto;
import com.valvanor.rest.request.BaseRequest;

public class GetHotTriviaResultRequest extends BaseRequest<HotTriviaResultResponseDto> {

    private int triviaId;
    private boolean isLast;

    public GetHotTriviaResultRequest(int triviaId, boolean isLast) {
        super(HotTriviaResultResponseDto.class);
        this.triviaId = triviaId;
        this.isLast = isLast;
    }

    @Override
    public HotTriviaResultResponseDto loadDataFromNetwork() throws Exception {
        // True calls getTriviaLastResult and false calls getTriviaFirstResult; both get the same
        // trivia id.
        if (isLast) {
            return getService().getTriviaLastResult(triviaId);
        } else {

            return getService().getTriviaFirstResult(triviaId);
        }
    }
}
