/*
 * Holds a token string and the UserData sent with it, as parsed from JSON; neither field has a
 * setter, so only parsing fills them.
 */
package com.valvanor.rest.dto;

import com.valvanor.rest.response.v2.UserData;

import java.io.Serializable;

public class TokenDto implements Serializable {
    private String token;
    private UserData user;

    public String getToken() {
        return token;
    }

    public UserData getUser() {
        return user;
    }
}
