/*
 * Fetches shoe types and brands in one call as a ShoeTypeListResponseDto; it takes no parameters
 * and sends no count or shift.
 */
package com.valvanor.rest.request.shoe;

import com.valvanor.rest.dto.shoe.ShoeTypeListResponseDto;
import com.valvanor.rest.request.BaseRequest;

public class GetShoeTypeListRequest extends BaseRequest<ShoeTypeListResponseDto> {

    public GetShoeTypeListRequest() {
        super(ShoeTypeListResponseDto.class);
    }

    @Override
    public ShoeTypeListResponseDto loadDataFromNetwork() throws Exception {
        return getService().getShoeTypesAndBrands();
    }
}
