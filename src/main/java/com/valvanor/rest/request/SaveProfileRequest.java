/*
 * Saves one section of a profile through a single 22-argument saveProfile call, where profileType
 * decides which arguments are filled and which are null. NOTIFICATIONS sends only the three
 * notification flags, and ADDITIONAL only address, gender and birthday. PERSONAL or a null type
 * sends password, contact data and the avatar.
 */
package com.valvanor.rest.request;

import com.valvanor.rest.dto.UserDto;
import com.valvanor.rest.dto.UserResponseDto;

import java.io.File;

import retrofit.mime.TypedFile;

public class SaveProfileRequest extends BaseRequest<UserResponseDto> {
	private UserDto user;
	private String password;
	private File avatar;
	private ProfileType profileType;

	public SaveProfileRequest(UserDto user,
							  File avatar,
							  String password,
							  ProfileType profileType) {
		super(UserResponseDto.class);
		this.user = user;
		this.avatar = avatar;
		this.password = password;
		this.profileType = profileType;
	}

	/**
	 * Turns null into "", so a missing text value is sent as an empty string rather than null.
	 */
	private String getEmptyValueIfNull(String value) {
		return value == null ? "" : value;
	}

	@Override
	public UserResponseDto loadDataFromNetwork() throws Exception {
		TypedFile file = null;

		// The file is built for every type, but only the personal call below sends it.
		if (avatar != null) {
			file = new TypedFile("jpeg", avatar);
		}

		if (profileType != null) {
			if (profileType == ProfileType.NOTIFICATIONS) {
				// Arguments 19 to 21 carry the sms, push and email flags; all others are null.
				return getService().saveProfile(null,
						null,
						null,
						null,
						null,
						null,
						null,
						null,
						null,
						null,
						null,
						null,
						null,
						null,
						null,
						null,
						null,
						null,
						user.isSmsNotification(),
						user.isPushNotification(),
						user.isEmailNotification(),
						null);
			} else if (profileType == ProfileType.ADDITIONAL) {
				// Arguments 10 to 15 carry address, county, city, state, zip and country, 16
				// gender and 17 birthday; the rest are null.
				return getService().saveProfile(null,
						null,
						null,
						null,
						null,
						null,
						null,
						null,
						null,
						getEmptyValueIfNull(user.getAddress()),
						getEmptyValueIfNull(user.getCounty()),
						getEmptyValueIfNull(user.getCity()),
						getEmptyValueIfNull(user.getState()),
						getEmptyValueIfNull(user.getZip()),
						getEmptyValueIfNull(user.getCountry()),
						user.getGender(),
						user.getBirthday(),
						null,
						null,
						null,
						null,
						null);
			}
		}

		// Reached for PERSONAL or a null type: password twice, then email, names, phone and both
		// calling codes, then the avatar as argument 9.
		return getService().saveProfile(password,
				password,
				getEmptyValueIfNull(user.getEmail()),
				getEmptyValueIfNull(user.getFirstName()),
				getEmptyValueIfNull(user.getLastName()),
				getEmptyValueIfNull(user.getPhone()),
				getEmptyValueIfNull(user.getCallingCode()),
				getEmptyValueIfNull(user.getCallingCountryCode()),
				file,
				null,
				null,
				null,
				null,
				null,
				null,
				null,
				null,
				null,
				null,
				null,
				null,
				null);
	}

	public enum ProfileType {
		PERSONAL, ADDITIONAL, NOTIFICATIONS
	}
}
