/*
 * Submits the chosen answer id for a hot trivia and reads the reply as a
 * HotTriviaAnswerSubmitResponseDto; both ids are fixed at construction and go to
 * hotTriviaSubmitAnswer in that order.
 */
package com.valvanor.rest.request.trivia;

import com.valvanor.rest.dto.trivia.HotTriviaAnswerSubmitResponseDto;
import com.valvanor.rest.request.BaseRequest;

public class HotTriviaAnswerSubmitRequest extends BaseRequest<HotTriviaAnswerSubmitResponseDto> {

    private int triviaId;
    private int answerId;

    public HotTriviaAnswerSubmitRequest(int triviaId, int answerId) {
        super(HotTriviaAnswerSubmitResponseDto.class);
        this.triviaId = triviaId;
        this.answerId = answerId;
    }

    @Override
    public HotTriviaAnswerSubmitResponseDto loadDataFromNetwork() throws Exception {
        return getService().hotTriviaSubmitAnswer(triviaId, answerId);
    }
}
