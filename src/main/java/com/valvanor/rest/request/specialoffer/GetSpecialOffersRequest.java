/*
 * Fetches the special offers as a SpecialOfferListResponseDto in one call with no arguments, so
 * the inherited count and shift are not sent.
 */
package com.valvanor.rest.request.specialoffer;

import com.valvanor.rest.dto.specialoffer.SpecialOfferListResponseDto;
import com.valvanor.rest.request.BaseRequest;

public class GetSpecialOffersRequest extends BaseRequest<SpecialOfferListResponseDto> {

    public GetSpecialOffersRequest() {
        super(SpecialOfferListResponseDto.class);
    }

    @Override
    public SpecialOfferListResponseDto loadDataFromNetwork() throws Exception {
        return getService().getSpecialOffers();
    }
}
