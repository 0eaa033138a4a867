/*
 * Response to an answer submission; its payload type is the request-side HotTriviaAnswerSubmitDto.
 */
package com.valvanor.rest.dto.trivia;

import com.valvanor.rest.dto.BaseResponseDto;
import com.valvanor.rest.request.trivia.HotTriviaAnswerSubmitDto;

public class HotTriviaAnswerSubmitResponseDto extends BaseResponseDto<HotTriviaAnswerSubmitDto> {
}
