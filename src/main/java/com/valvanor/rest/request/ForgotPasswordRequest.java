/*
 * Starts password recovery by passing the login string to forgotPassword and returning its
 * ForgotPasswordResultResponseDto.
 */
package com.valvanor.rest.request;

import com.valvanor.rest.dto.ForgotPasswordResultResponseDto;

public class ForgotPasswordRequest extends BaseRequest<ForgotPasswordResultResponseDto> {
    private String login;

    public ForgotPasswordRequest(String login) {
        super(ForgotPasswordResultResponseDto.class);
        this.login = login;
    }

    @Override
    public ForgotPasswordResultResponseDto loadDataFromNetwork() throws Exception {
        return getService().forgotPassword(login);
    }
}
