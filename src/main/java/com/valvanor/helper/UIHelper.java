/*
 * Static helpers the screens use to hide the soft keyboard and to show a simple message dialog;
 * the class cannot be instantiated.
 */
package com.valvanor.helper;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Keyboard and message dialog helpers shared by the screens.
 */
public final class UIHelper {

    private UIHelper() {
    }

    public static void hideKeyboard(Activity activity) {
        // A null activity, such as from a detached fragment, makes this do nothing.
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        // When no view has focus, the decor view's window token is used instead, so the keyboard
        // still closes.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * A dialog with the title, the message and an OK button; the listeners hear OK and cancel.
     */
    public static void showMessage(Context context, String title, String message,
                                   DialogInterface.OnClickListener clickListener,
                                   DialogInterface.OnCancelListener cancelListener) {
        // Both listeners are optional, and a null click listener just closes the dialog. The
        // cancel listener runs on back or outside touch, not on OK.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, clickListener)
                .setOnCancelListener(cancelListener)
                .show();
    }
}
