package com.github.norvorio.presentationlayer.resolution;

import android.support.annotation.StringRes;

/**
 * Shows short messages to the user. Call on the main thread.
 */
public interface UIResolver {
    void showMessage(String message);

    void showMessage(@StringRes int messageId);
}
