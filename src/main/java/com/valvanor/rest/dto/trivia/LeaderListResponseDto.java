/*
 * Response that carries a LeaderListDto as its payload.
 */
package com.valvanor.rest.dto.trivia;

import com.valvanor.rest.dto.BaseResponseDto;

public class LeaderListResponseDto extends BaseResponseDto<LeaderListDto> {
}
