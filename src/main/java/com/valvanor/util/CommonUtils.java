/*
 * Static helpers for session and device details: building a Device description from the platform
 * Build constants, testing whether the current session is authorized, checking a registration for
 * the "simple" role, and putting an activity's window into fullscreen. No method depends on
 * another, so they can be called in any order.
 */
package com.valvanor.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;

import com.annimon.stream.Stream;
import com.valvanor.rest.SessionContext;
import com.valvanor.rest.request.v2.Device;
import com.valvanor.rest.response.v2.RegisterData;

public final class CommonUtils {

    public static final String IS_SIMPLE_USER = "is_simple_user";
    public static final String IS_MODERATOR = "is_moderator";
    public static final String SHOW_TUTORIAL = "show_tutorial";

    public static Device device() {
        Device device = new Device();
        device.os = "AndroidOS";
        // SDK_INT is the API level as an integer, so API level 28 is sent as the string "28"
        // rather than as a release name.
        device.osVersion = String.valueOf(Build.VERSION.SDK_INT);
        device.appName = "Wendy";
        device.appVersion = String.valueOf(47);
        device.device = Build.MODEL;
        return device;
    }


    public static boolean checkIsUserAuthorized() {
        // The session needs both a token and a loaded user; a token without a user still counts as
        // unauthorized.
        return SessionContext.getInstance().getAccessToken() != null &&
                SessionContext.getInstance().getUser() != null;
    }

    public static boolean isSimpleRegistered(RegisterData data) {
        // The slug must equal "simple" exactly, and an empty roles list gives false.
        return Stream.of(data.roles).anyMatch(x->x.getSlug().equals("simple"));
    }

    public static void setFullscreen(Activity activity) {
        if (Build.VERSION.SDK_INT < 19) { // lower api
            View v = activity.getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
        } else if (Build.VERSION.SDK_INT >= 19) {
            //for new api versions.
            View decorView = activity.getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);

        }
    }
}
