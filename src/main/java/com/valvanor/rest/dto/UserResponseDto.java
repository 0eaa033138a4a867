/*
 * Fixes BaseResponseDto's type parameter to UserData in a concrete class a response is parsed
 * into.
 */
package com.valvanor.rest.dto;

import com.valvanor.rest.response.v2.UserData;

public class UserResponseDto extends BaseResponseDto<UserData> {
}
