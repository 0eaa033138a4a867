/*
 * Fixes BaseResponseDto's type parameter to VoteResultDto in a concrete class a response is parsed
 * into.
 */
package com.valvanor.rest.dto;

public class VoteResponseDto extends BaseResponseDto<VoteResultDto> {

}
