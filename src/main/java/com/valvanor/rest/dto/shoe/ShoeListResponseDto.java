/*
 * Fixes BaseResponseDto's type parameter to ShoeListDto in a concrete class a response is parsed
 * into.
 */
package com.valvanor.rest.dto.shoe;

import com.valvanor.rest.dto.BaseResponseDto;

public class ShoeListResponseDto extends BaseResponseDto<ShoeListDto> {
}
