package com.github.norvorio.presentationlayer.resolution;

import android.content.Context;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.Toast;

/**
 * Shows messages as a snackbar on the given view, so they appear only while that view's screen is
 * shown; without a view, as a toast.
 */
public class UIResolverImpl implements UIResolver {

    private final Context context;
    private final View view;

    public UIResolverImpl(Context context, View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void showMessage(String message) {
        if (view != null) {
            Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
        } else {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void showMessage(int messageId) {
        showMessage(context.getString(messageId));
    }
}
