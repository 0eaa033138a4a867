/*
 * Submits a rating for one shoe and reads a BaseResponseDto; the shoe id and rate value go to the
 * service unchanged, with no range check here.
 */
package com.valvanor.rest.request.shoe;

import com.valvanor.rest.dto.BaseResponseDto;
import com.valvanor.rest.request.BaseRequest;

public class RateShoeRequest extends BaseRequest<BaseResponseDto> {
    private final int shoeId;
    private final int rate;

    public RateShoeRequest(int shoeId, int rate) {
        super(BaseResponseDto.class);
        this.shoeId = shoeId;
        this.rate = rate;
    }

    @Override
    public BaseResponseDto loadDataFromNetwork() throws Exception {
        return getService().rateShoe(shoeId, rate);
    }
}
