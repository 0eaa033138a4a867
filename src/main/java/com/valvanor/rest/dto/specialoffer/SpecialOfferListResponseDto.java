/*
 * Response whose payload is a SpecialOfferListDto, set through BaseResponseDto's type parameter.
 */
package com.valvanor.rest.dto.specialoffer;

import com.valvanor.rest.dto.BaseResponseDto;

public class SpecialOfferListResponseDto extends BaseResponseDto<SpecialOfferListDto> {
}
