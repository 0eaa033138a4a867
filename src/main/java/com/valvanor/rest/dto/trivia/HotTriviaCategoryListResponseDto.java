/*
 * Response whose payload is a plain list of HotTriviaCategoryDto rather than a wrapper object.
 */
package com.valvanor.rest.dto.trivia;

import com.valvanor.rest.dto.BaseResponseDto;

import java.util.List;

public class HotTriviaCategoryListResponseDto extends BaseResponseDto<List<HotTriviaCategoryDto>> {
}
