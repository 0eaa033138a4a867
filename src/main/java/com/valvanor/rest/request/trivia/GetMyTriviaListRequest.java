/*
 * Fetches one page of the user's trivias; the offset given at construction goes into the inherited
 * shift field and the inherited count sets the page size.
 */
package com.valvanor.rest.request.trivia;

import com.valvanor.rest.dto.trivia.MyTriviaListResponseDto;
import com.valvanor.rest.request.BaseRequest;

public class GetMyTriviaListRequest extends BaseRequest<MyTriviaListResponseDto> {

    public GetMyTriviaListRequest(int shift) {
        super(MyTriviaListResponseDto.class);
        this.shift = shift;
    }

    @Override
    public MyTriviaListResponseDto loadDataFromNetwork() throws Exception {
        return getService().getMyTrivias(count, shift);
    }
}
