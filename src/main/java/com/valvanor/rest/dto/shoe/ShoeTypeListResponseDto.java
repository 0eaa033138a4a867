/*
 * Fixes BaseResponseDto's type parameter to ShoeTypeListDto in a concrete class a response is
 * parsed into.
 */
package com.valvanor.rest.dto.shoe;

import com.valvanor.rest.dto.BaseResponseDto;

public class ShoeTypeListResponseDto extends BaseResponseDto<ShoeTypeListDto> {
}
