/*
 * Response that carries a single HotTriviaCategoryDto as its payload.
 */
package com.valvanor.rest.dto.trivia;

import com.valvanor.rest.dto.BaseResponseDto;

public class HotTriviaCategoryResponseDto extends BaseResponseDto<HotTriviaCategoryDto> {
}
