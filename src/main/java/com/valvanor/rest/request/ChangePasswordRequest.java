/*
 * Changes the password by passing the current, new and confirmation values unchanged to
 * changePassword, with the result typed as TokenResponseDto. No check here compares password with
 * confirm.
 */
package com.valvanor.rest.request;

import com.valvanor.rest.dto.TokenResponseDto;

public class ChangePasswordRequest extends BaseRequest<TokenResponseDto> {

	private String currentPassword;
	private String password;
	private String confirm;


	public ChangePasswordRequest(String currentPassword, String password, String confirm) {
		super(TokenResponseDto.class);
		this.currentPassword = currentPassword;
		this.password = password;
		this.confirm = confirm;
	}


	@Override
	public TokenResponseDto loadDataFromNetwork() throws Exception {
		return getService().changePassword(currentPassword, password, confirm);
	}
}
