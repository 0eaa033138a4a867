/*
 * Response whose data payload is a MyTriviaResultsDto.
 */
package com.valvanor.rest.dto;

public class MyTriviaResultsResponseDto extends BaseResponseDto<MyTriviaResultsDto> {
}
