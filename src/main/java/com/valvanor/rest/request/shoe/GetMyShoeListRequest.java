/*
 * Fetches one page of the user's own shoes as a ShoeListResponseDto, filtered by a
 * MyShoeRequestType, with page size and offset from the inherited getters.
 */
package com.valvanor.rest.request.shoe;

import com.valvanor.rest.dto.shoe.ShoeListResponseDto;
import com.valvanor.rest.request.BaseRequest;

public class GetMyShoeListRequest extends BaseRequest<ShoeListResponseDto> {

    /**
     * Passed to the service unchanged; ALL carries an empty text.
     */
    private MyShoeRequestType myShoeRequestType;

    public GetMyShoeListRequest(MyShoeRequestType myShoeRequestType) {
        super(ShoeListResponseDto.class);
        this.myShoeRequestType = myShoeRequestType;
    }

    @Override
    public ShoeListResponseDto loadDataFromNetwork() throws Exception {
        return getService().getMyShoes(myShoeRequestType, getCount(), getShift());
    }
}
