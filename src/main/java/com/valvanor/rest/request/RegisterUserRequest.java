/*
 * Registers a user from a UserDto, attaching an optional avatar image as a multipart file of type
 * "jpeg".
 */
package com.valvanor.rest.request;

import com.valvanor.rest.dto.UserDto;
import com.valvanor.rest.dto.UserResponseDto;

import java.io.File;

import retrofit.mime.TypedFile;

public class RegisterUserRequest extends BaseRequest<UserResponseDto> {
	private UserDto user;
	private File avatarFile;

	public RegisterUserRequest(UserDto user, File avatarFile){
		super(UserResponseDto.class);
		this.user = user;
		this.avatarFile = avatarFile;
	}

	@Override
	public UserResponseDto loadDataFromNetwork() throws Exception {
		TypedFile file = null;
		// With no avatar, null is passed as the file argument.
		if (avatarFile != null) {
			file = new TypedFile("jpeg", avatarFile);
		}
		// The DTO's password goes into both of the first two parameters; user must be non-null, or
		// this throws NullPointerException.
		return getService().registerUser(user.getPassword(),
						  user.getPassword(),
						  user.getEmail(),
						  user.getFirstName(),
						  user.getLastName(),
						  file);
	}
}
