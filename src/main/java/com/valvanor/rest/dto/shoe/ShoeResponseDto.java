/*
 * Fixes BaseResponseDto's type parameter to ShoeDto in a concrete class a response is parsed into.
 */
package com.valvanor.rest.dto.shoe;

import com.valvanor.rest.dto.BaseResponseDto;

public class ShoeResponseDto extends BaseResponseDto<ShoeDto> {
}
