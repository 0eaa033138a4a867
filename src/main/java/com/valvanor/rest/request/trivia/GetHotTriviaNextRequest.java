/*
 * Loads the details of one hot trivia by id through the service's getHotTriviaDetails and reads a
 * HotTriviaDetailsResponseDto; the id is fixed at construction.
 */
package com.valvanor.rest.request.trivia;

import com.valvanor.rest.dto.trivia.HotTriviaDetailsResponseDto;
import com.valvanor.rest.request.BaseRequest;

public class GetHotTriviaNextRequest extends BaseRequest<HotTriviaDetailsResponseDto> {

    private int triviaId;

    public GetHotTriviaNextRequest(int triviaId) {
        super(HotTriviaDetailsResponseDto.class);
        this.triviaId = triviaId;
    }

    @Override
    public HotTriviaDetailsResponseDto loadDataFromNetwork() throws Exception {
        return getService().getHotTriviaDetails(triviaId);
    }
}
