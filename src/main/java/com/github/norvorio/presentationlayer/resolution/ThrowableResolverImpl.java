package com.github.norvorio.presentationlayer.resolution;

import android.text.TextUtils;
import android.util.Log;

import com.github.norvorio.domainlayer.models.ServerErrorException;
import com.valvanor.R;

import java.io.IOException;

import retrofit2.HttpException;

/**
 * Turns an error into a message: the server's own message for an error answer, a network error
 * when the server could not be reached, a general error otherwise. Call on the main thread.
 */
public class ThrowableResolverImpl implements ThrowableResolver {

    private static final String TAG = "ThrowableResolver";

    private final UIResolver uiResolver;

    public ThrowableResolverImpl(UIResolver uiResolver) {
        this.uiResolver = uiResolver;
    }

    @Override
    public void handleThrowable(Throwable throwable) {
        if (throwable instanceof ServerErrorException) {
            String message = throwable.getMessage();
            if (TextUtils.isEmpty(message)) {
                uiResolver.showMessage(R.string.norvorio_error_server);
            } else {
                uiResolver.showMessage(message);
            }
        } else if (throwable instanceof HttpException) {
            uiResolver.showMessage(R.string.norvorio_error_server);
        } else if (throwable instanceof IOException) {
            uiResolver.showMessage(R.string.norvorio_error_network);
        } else {
            Log.e(TAG, "Unexpected error", throwable);
            uiResolver.showMessage(R.string.norvorio_error_unknown);
        }
    }
}
