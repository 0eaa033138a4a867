/*
 * Exchanges a username and password for a token via the service's getToken; both values are kept
 * in fields until loadDataFromNetwork runs.
 */
package com.valvanor.rest.request;

import com.valvanor.rest.dto.TokenResponseDto;

public class LoginRequest extends BaseRequest<TokenResponseDto> {
	private String username;
	private String password;

	public LoginRequest(String username, String password) {
		super(TokenResponseDto.class);
		this.username = username;
		this.password = password;
	}

	@Override
	public TokenResponseDto loadDataFromNetwork() throws Exception {
		return getService().getToken(username, password);
	}
}
