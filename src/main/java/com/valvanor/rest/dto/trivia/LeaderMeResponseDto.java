/*
 * Response that carries a LeaderMeDto as its payload.
 */
package com.valvanor.rest.dto.trivia;

import com.valvanor.rest.dto.BaseResponseDto;

public class LeaderMeResponseDto extends BaseResponseDto<LeaderMeDto> {
}
