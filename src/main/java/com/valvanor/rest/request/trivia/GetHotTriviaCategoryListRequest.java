/*
 * Fetches the hot trivia categories as a HotTriviaCategoryListResponseDto; the call takes no
 * arguments, so the inherited count and shift are not sent.
 */
package com.valvanor.rest.request.trivia;

import com.valvanor.rest.dto.trivia.HotTriviaCategoryListResponseDto;
import com.valvanor.rest.request.BaseRequest;

public class GetHotTriviaCategoryListRequest extends BaseRequest<HotTriviaCategoryListResponseDto> {

    public GetHotTriviaCategoryListRequest() {
        super(HotTriviaCategoryListResponseDto.class);
    }

    @Override
    public HotTriviaCategoryListResponseDto loadDataFromNetwork() throws Exception {
        return getService().getHotTriviaCategories();
    }
}
