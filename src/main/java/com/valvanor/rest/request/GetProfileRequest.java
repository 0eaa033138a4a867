/*
 * Fetches the profile returned by the service's parameterless getProfile call, mapped to
 * UserResponseDto.
 */
package com.valvanor.rest.request;

import com.valvanor.rest.dto.UserResponseDto;

public class GetProfileRequest extends BaseRequest<UserResponseDto> {
	public GetProfileRequest() {
		super(UserResponseDto.class);
	}

	@Override
	public UserResponseDto loadDataFromNetwork() throws Exception {
		return getService().getProfile();
	}
}
