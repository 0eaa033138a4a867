/*
 * Fetches the background list through getBackgrounds, which takes no parameters.
 */
package com.valvanor.rest.request;

import com.valvanor.rest.dto.BackgroundListResponseDto;

public class GetBackgroundsRequest extends BaseRequest<BackgroundListResponseDto> {
    public GetBackgroundsRequest() {
        super(BackgroundListResponseDto.class);
    }

    @Override
    public BackgroundListResponseDto loadDataFromNetwork() throws Exception {
        return getService().getBackgrounds();
    }
}
