/*
 * Response whose data payload is a MyTriviaDto.
 */
package com.valvanor.rest.dto;

public class MyTriviaResponseDto extends BaseResponseDto<MyTriviaDto> {
}
