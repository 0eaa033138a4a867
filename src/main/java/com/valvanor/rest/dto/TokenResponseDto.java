/*
 * Fixes BaseResponseDto's type parameter to TokenDto in a concrete class a response is parsed
 * into.
 */
package com.valvanor.rest.dto;

public class TokenResponseDto extends BaseResponseDto<TokenDto> {
}
