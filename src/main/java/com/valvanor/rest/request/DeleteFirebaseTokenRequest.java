/*
 * Removes a Firebase push token, choosing one of two service calls depending on whether an auth
 * token has been set.
 */
package com.valvanor.rest.request;

import android.text.TextUtils;

import com.valvanor.rest.dto.ErrorResponseDto;

public class DeleteFirebaseTokenRequest extends BaseRequest<ErrorResponseDto> {

	private String token;
	private String authToken;

	public DeleteFirebaseTokenRequest(String token) {
		super(ErrorResponseDto.class);
		this.token = token;
	}

	public void setAuthToken(String authToken) {
		this.authToken = authToken;
	}

	@Override
	public ErrorResponseDto loadDataFromNetwork() {
		// With an auth token that is null or empty, the plain call runs; otherwise the token goes
		// out with a "bearer " prefix, which needs setAuthToken to have been called before
		// loading.
		if (TextUtils.isEmpty(authToken)) {
			return getService().deleteFirebaseToken(token);
		}
		else {
			return getService().deleteFirebaseTokenAfterLogout("bearer " + authToken, token);
		}
	}
}
