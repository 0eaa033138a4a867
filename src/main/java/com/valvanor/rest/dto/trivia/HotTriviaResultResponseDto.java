/*
 * Response typed to carry a HotTriviaDto payload.
 */
package com.valvanor.rest.dto.trivia;

import com.valvanor.rest.dto.BaseResponseDto;

public class HotTriviaResultResponseDto extends BaseResponseDto<HotTriviaDto> {
}
