/*
 * Removes the bookmark on one shoe by passing the bare id to the service, not a ShoeData body as
 * the add request does, and reads a BaseResponseDto.
 */
package com.valvanor.rest.request.shoe;

import com.valvanor.rest.dto.BaseResponseDto;
import com.valvanor.rest.request.BaseRequest;

public class DeleteShoeBookmarkRequest extends BaseRequest<BaseResponseDto> {

    private int shoeId;

    public DeleteShoeBookmarkRequest(int shoeId) {
        super(BaseResponseDto.class);
        this.shoeId = shoeId;
    }

    @Override
    public BaseResponseDto loadDataFromNetwork() throws Exception {
        return getService().deleteShoeBookmark(shoeId);
    }
}
