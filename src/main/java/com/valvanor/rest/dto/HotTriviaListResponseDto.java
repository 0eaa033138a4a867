/*
 * Response whose data payload is a HotTriviaListDto.
 */
package com.valvanor.rest.dto;

public class HotTriviaListResponseDto extends BaseResponseDto<HotTriviaListDto> {
}
