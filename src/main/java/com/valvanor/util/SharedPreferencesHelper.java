package com.valvanor.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.valvanor.rest.SessionContext;

/**
 * Account flags kept with the session (CommonUtils keys, ints where 1 means true), so a log out,
 * which clears the session's preferences, clears them too.
 */
public class SharedPreferencesHelper {
    private final SharedPreferences preferences;

    public SharedPreferencesHelper(Context context) {
        preferences = context.getSharedPreferences(SessionContext.PREF_NAME, Context.MODE_PRIVATE);
    }

    public void put(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public boolean isSimpleUser() {
        return preferences.getInt(CommonUtils.IS_SIMPLE_USER, 0) == 1;
    }

    public boolean isModerator() {
        return preferences.getInt(CommonUtils.IS_MODERATOR, 0) == 1;
    }
}
