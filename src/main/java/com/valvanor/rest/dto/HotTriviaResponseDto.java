/*
 * Response whose data payload is a single HotTriviaDto.
 */
package com.valvanor.rest.dto;

public class HotTriviaResponseDto extends BaseResponseDto<HotTriviaDto> {

}
