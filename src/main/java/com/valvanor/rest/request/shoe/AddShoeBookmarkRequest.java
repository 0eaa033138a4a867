/*
 * Asks the service to bookmark one shoe, wrapping its id in a ShoeData body, and reads the reply
 * as a BaseResponseDto, the class handed to the superclass.
 */
package com.valvanor.rest.request.shoe;

import com.valvanor.rest.dto.BaseResponseDto;
import com.valvanor.rest.request.BaseRequest;
import com.valvanor.rest.response.v2.ShoeData;

public class AddShoeBookmarkRequest extends BaseRequest<BaseResponseDto> {

    private int shoeId;

    public AddShoeBookmarkRequest(int shoeId) {
        super(BaseResponseDto.class);
        this.shoeId = shoeId;
    }

    @Override
    public BaseResponseDto loadDataFromNetwork() throws Exception {
        return getService().addShoeBookmark(new ShoeData(shoeId));
    }
}
