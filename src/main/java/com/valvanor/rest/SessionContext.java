/*
 * Keeps the signed-in session, meaning the access token and current user, in memory and backs both
 * with a private SharedPreferences file so they survive process restarts. Each getter loads lazily
 * from prefs while its field is null, and each setter writes prefs and the field together. Passing
 * null to setToken wipes the prefs file and both cached values. The deprecation flag is not
 * persisted. The single instance is created on the first getInstance call.
 */
package com.valvanor.rest;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.valvanor.App;
import com.valvanor.rest.dto.TokenDto;
import com.valvanor.rest.dto.UserDto;
import com.valvanor.rest.response.v2.UserData;

public class SessionContext {
    public static final String PREF_NAME = "wendydiditalprefs";

    private UserDto user;
    private String accessToken;
    /**
     * Memory only, so it reads false again after the process restarts.
     */
    private boolean isVersionDeprecated;


    SharedPreferences prefs;

    private final String KEY_ACCESS_TOKEN = "KEY_ACCESS_TOKEN";
    private final String KEY_CURRENT_USER = "KEY_CURRENT_USER";

    private static SessionContext instance;

    private SessionContext() {
        // App.getInstance() must already be set up before the first getInstance call, or this line
        // fails.
        prefs = App.getInstance().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static SessionContext getInstance() {
        if (instance == null) {
            instance = new SessionContext();
        }
        return instance;
    }

    public void setToken(TokenDto token) {
        if (token != null) {
            setAccessToken(token.getToken());
        } else {
            // clear() removes every key in this prefs file, not only the token and user.
            prefs.edit().clear().apply();
            this.accessToken = null;
            this.user = null;
        }
    }

    public void setAccessToken(String accessToken) {
        prefs.edit().putString(KEY_ACCESS_TOKEN, accessToken).apply();
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        if (accessToken == null) {
            // If prefs hold no token, the field stays null and prefs are read again on every call
            // until a token is set.
            accessToken = prefs.getString(KEY_ACCESS_TOKEN, null);
        }
        return accessToken;
    }

    public void setUser(UserData user) {
        // Converting to UserDto means both setUser overloads store the same JSON shape that
        // getUser parses.
        UserDto u = new UserDto(user);

        String userPref = new Gson().toJson(u);
        prefs.edit().putString(KEY_CURRENT_USER, userPref).apply();

        this.user = u;
    }

    public void setUser(UserDto user) {
        String userPref = new Gson().toJson(user);
        prefs.edit().putString(KEY_CURRENT_USER, userPref).apply();

        this.user = user;
    }

    public UserDto getUser() {
        if (user == null) {
            String pref = prefs.getString(KEY_CURRENT_USER, null);
            if (pref != null) {
                // Plain Gson is used here and in both setters, so the JSON round-trips without the
                // underscore naming from getGson.
                user = new Gson().fromJson(pref, UserDto.class);
            }
        }
        return user;
    }

    public boolean isVersionDeprecated() {
        return isVersionDeprecated;
    }

    public void setVersionDeprecated(boolean versionDeprecated) {
        isVersionDeprecated = versionDeprecated;
    }
}
