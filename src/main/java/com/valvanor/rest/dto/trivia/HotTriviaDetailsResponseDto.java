/*
 * Response that wraps a HotTriviaDetailsDto holding a result and a question.
 */
package com.valvanor.rest.dto.trivia;

import com.valvanor.rest.dto.BaseResponseDto;

public class HotTriviaDetailsResponseDto extends BaseResponseDto<HotTriviaDetailsDto> {
}
