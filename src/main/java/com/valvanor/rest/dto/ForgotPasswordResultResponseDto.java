/*
 * Response whose data payload is a ForgotPasswordResultDto.
 */
package com.valvanor.rest.dto;

public class ForgotPasswordResultResponseDto extends BaseResponseDto<ForgotPasswordResultDto> {
}
