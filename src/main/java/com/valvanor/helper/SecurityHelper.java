/*
 * Checks and requests the contacts runtime permission for an activity, showing a rationale
 * snackbar when the platform asks for one.
 */
package com.valvanor.helper;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.design.widget.Snackbar;
import android.view.View;

import com.valvanor.R;

public class SecurityHelper {

    /**
     * Returns true when the permission is already held or the API level is below 23. Otherwise it
     * starts a request and returns false, and the answer arrives later through the activity's
     * permission result callback for requestCode.
     */
    public static boolean mayRequestContacts(final Activity context, View viewForDescription, final int requestCode) {
        boolean result = true;

        if (Build.VERSION.SDK_INT >= 23 && context.checkSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            if (context.shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS)) {
                // The snackbar stays until dismissed, and the request is made only when the user
                // taps OK.
                Snackbar.make(viewForDescription, R.string.permission_rationale, Snackbar.LENGTH_INDEFINITE).setAction(android.R.string.ok, new View.OnClickListener() {
                    @Override
                    @TargetApi(Build.VERSION_CODES.M)
                    public void onClick(View v) {
                        context.requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, requestCode);
                    }
                }).show();
            } else {
                context.requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, requestCode);
            }
            result = false;
        }

        return result;
    }
}
