/*
 * Response that carries a MyTriviaListDto as its payload.
 */
package com.valvanor.rest.dto.trivia;

import com.valvanor.rest.dto.BaseResponseDto;

public class MyTriviaListResponseDto extends BaseResponseDto<MyTriviaListDto> {
}
