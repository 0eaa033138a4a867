/*
 * Fetches one page of bookmarked shoes as a ShoeListResponseDto, with the page size and offset
 * taken from the inherited getCount and getShift.
 */
package com.valvanor.rest.request.shoe;

import com.valvanor.rest.dto.shoe.ShoeListResponseDto;
import com.valvanor.rest.request.BaseRequest;

public class GetBookmarkedShoeRequest extends BaseRequest<ShoeListResponseDto> {

    public GetBookmarkedShoeRequest() {
        super(ShoeListResponseDto.class);
    }

    @Override
    public ShoeListResponseDto loadDataFromNetwork() throws Exception {
        return getService().getBookmarkedShoe(getCount(), getShift());
    }
}
