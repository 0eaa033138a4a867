/*
 * Loads one shoe by id as a ShoeResponseDto through the service's getShoe, sending the inherited
 * count and shift along with the id.
 */
package com.valvanor.rest.request.shoe;

import com.valvanor.rest.dto.shoe.ShoeResponseDto;
import com.valvanor.rest.request.BaseRequest;

public class GetShoeCommentListRequest extends BaseRequest<ShoeResponseDto> {

    private int shoeId;

    public GetShoeCommentListRequest(int shoeId) {
        super(ShoeResponseDto.class);
        this.shoeId = shoeId;
    }

    @Override
    public ShoeResponseDto loadDataFromNetwork() throws Exception {
        return getService().getShoe(shoeId, getCount(), getShift());
    }
}
