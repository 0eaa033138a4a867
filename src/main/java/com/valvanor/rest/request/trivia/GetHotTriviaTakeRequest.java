/*
 * Asks the service to take the hot trivia with the given id through takeHotTrivia and reads only a
 * BaseResponseDto in reply.
 */
package com.valvanor.rest.request.trivia;

import com.valvanor.rest.dto.BaseResponseDto;
import com.valvanor.rest.request.BaseRequest;

public class GetHotTriviaTakeRequest extends BaseRequest<BaseResponseDto> {

    private int triviaId;

    public GetHotTriviaTakeRequest(int triviaId) {
        super(BaseResponseDto.class);
        this.triviaId = triviaId;
    }

    @Override
    public BaseResponseDto loadDataFromNetwork() throws Exception {
        return getService().takeHotTrivia(triviaId);
    }
}
