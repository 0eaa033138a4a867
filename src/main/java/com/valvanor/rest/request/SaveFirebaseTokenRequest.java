/*
 * Sends a Firebase messaging token to the service and returns its token response; unlike most
 * requests here, it declares no checked exceptions.
 */
package com.valvanor.rest.request;

import com.valvanor.rest.dto.TokenResponseDto;

public class SaveFirebaseTokenRequest extends BaseRequest<TokenResponseDto> {
	private String token;

	public SaveFirebaseTokenRequest(String token) {
		super(TokenResponseDto.class);
		this.token = token;
	}

	@Override
	public TokenResponseDto loadDataFromNetwork() {
		return getService().saveFirebaseToken(token);
	}
}
