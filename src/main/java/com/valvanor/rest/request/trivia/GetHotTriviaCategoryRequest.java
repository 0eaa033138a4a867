/*
 * Loads one hot trivia category by its id and reads the reply as a HotTriviaCategoryResponseDto;
 * the id is fixed at construction and passed straight to the service.
 */
package com.valvanor.rest.request.trivia;

import com.valvanor.rest.dto.trivia.HotTriviaCategoryResponseDto;
import com.valvanor.rest.request.BaseRequest;

public class GetHotTriviaCategoryRequest extends BaseRequest<HotTriviaCategoryResponseDto> {

    private int categoryId;

    public GetHotTriviaCategoryRequest(int categoryId) {
        super(HotTriviaCategoryResponseDto.class);
        this.categoryId = categoryId;
    }

    @Override
    public HotTriviaCategoryResponseDto loadDataFromNetwork() throws Exception {
        return getService().getHotTriviaCategory(categoryId);
    }
}
