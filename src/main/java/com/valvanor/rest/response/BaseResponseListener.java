/*
 * Base RoboSpice listener that turns a failed request into an ErrorResponseDto and can later show
 * it as one dialog. onRequestFailure inspects the cause: a 401 reads the body to flag a deprecated
 * app protocol and logs out, a JSON conversion failure or missing network gets a fixed message,
 * and other Retrofit errors parse the server body. showErrorMessage then reads that DTO, and a
 * static flag keeps at most one dialog up across all listeners.
 */
package com.valvanor.rest.response;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.Log;

import com.octo.android.robospice.exception.NoNetworkException;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;
import com.valvanor.App;
import com.valvanor.R;
import com.valvanor.helper.UIHelper;
import com.valvanor.rest.SessionContext;
import com.valvanor.rest.dto.ErrorDto;
import com.valvanor.rest.dto.ErrorResponseDto;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import retrofit.RetrofitError;
import retrofit.converter.ConversionException;

public abstract class BaseResponseListener<T> implements RequestListener<T> {
    /**
     * Static, so every listener instance shares it: while true, no further error dialog opens
     * until clickListener or cancelListener clears it.
     */
    private static boolean isErrorShowing = false;

    /**
     * Taken from the HTTP response on Retrofit failures; keeps its previous value, 0 at first,
     * when the error has no response.
     */
    protected int errorResponseStatus;
    /**
     * Filled by onRequestFailure and read by showErrorMessage; stays null for failures that match
     * no branch, which leads to the generic network message.
     */
    ErrorResponseDto errorResponseDto;

    /**
     * Subclasses set this false to skip the 401 handling, so a 401 falls through to the other
     * branches.
     */
    protected boolean isHandle401 = true;

    DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            isErrorShowing = false;
        }
    };

    DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
        @Override
        public void onCancel(DialogInterface dialog) {
            isErrorShowing = false;
        }
    };

    @Override
    public void onRequestFailure(SpiceException spiceException) {
        // Only Retrofit failures carry an HTTP status and body; any other exception is checked for
        // NoNetworkException below.
        if (spiceException.getCause() instanceof RetrofitError) {
            RetrofitError exception = (RetrofitError) spiceException.getCause();

            if (exception.getResponse() != null) {
                errorResponseStatus = exception.getResponse().getStatus();
            }

            // Example: status 401 with a body containing APP_PROTOCOL_VERSION marks the version
            // deprecated, then logs out.
            if (errorResponseStatus == 401 && isHandle401) {
                Log.e("BaseRequestListener", "401 ERROR", spiceException);

                if (exception.getResponse() != null) {
                    ByteArrayOutputStream responseStream = new ByteArrayOutputStream();
                    try {
                        // Copies the whole body in 1024-byte chunks before searching it; a read
                        // failure is logged and the deprecation flag is not set.
                        InputStream inputStream = exception.getResponse().getBody().in();
                        byte[] buffer = new byte[1024];
                        int len;
                        while ((len = inputStream.read(buffer)) != -1) {
                            responseStream.write(buffer, 0, len);
                        }
                        // The server reports an outdated client protocol in the 401 body
                        boolean versionDeprecated = responseStream.toString("UTF-8").contains("APP_PROTOCOL_VERSION");
                        SessionContext.getInstance().setVersionDeprecated(versionDeprecated);

                    } catch (IOException e) {
                        Log.e("BaseRequestListener", "Response body reading error", e);
                    }


                }
                // Runs even when the body could not be read, so a handled 401 always ends the
                // session here.
                logOut();
            } else if (spiceException.getCause().getCause() instanceof ConversionException) {
                Log.e("BaseRequestListener", "Conversion json Exception", spiceException);

                errorResponseDto = new ErrorResponseDto();
                ErrorDto errorDto = new ErrorDto();
                errorDto.setMessage(new ArrayList<String>());
                errorDto.getMessage().add("Json 'data' is incorrect. Please repeat request later.");
                errorResponseDto.setErrors(errorDto);
            } else {
                Log.e("BaseRequestListener", "Other Network exception", spiceException);
                // Any parse failure is swallowed, so errorResponseDto keeps whatever value it had
                // before.
                try {
                    errorResponseDto = (ErrorResponseDto) exception.getBodyAs(ErrorResponseDto.class);
                } catch (Exception parseError) {
                }
            }
        } else if (spiceException instanceof NoNetworkException) {
            errorResponseDto = new ErrorResponseDto();
            ErrorDto errorDto = new ErrorDto();
            errorDto.setMessage(new ArrayList<String>());
            errorDto.getMessage().add("Can't connect to the internet. Check your settings or try again later.");
            errorResponseDto.setErrors(errorDto);
        }
    }

    /**
     * getActivity returns null for a detached fragment, and the overload below then shows nothing.
     */
    protected void showErrorMessage(Fragment context) {
        showErrorMessage(context.getActivity(), context.getFragmentManager());
    }

    protected void showErrorMessage(FragmentActivity context) {
        showErrorMessage(context, context.getSupportFragmentManager());
    }

    /**
     * Call after onRequestFailure so errorResponseDto is filled. Returns silently when the context
     * or fragment manager is null or a dialog is already up.
     */
    protected void showErrorMessage(Context context, FragmentManager fragmentManager) {
        if (context != null && fragmentManager != null && !isErrorShowing) {
            isErrorShowing = true;
            if (errorResponseDto == null) {
                UIHelper.showMessage(context, context.getString(R.string.server_error_message_title), context.getString(R.string.network_error_message), clickListener, cancelListener);
            } else {
                // Uses the first server message if it exists and is non-empty, otherwise the
                // generic network_error_message string.
                String message = errorResponseDto.getErrors() != null && errorResponseDto.getErrors().getMessage() != null && errorResponseDto.getErrors().getMessage().size() > 0 && !TextUtils.isEmpty(errorResponseDto.getErrors().getMessage().get(0)) ? errorResponseDto.getErrors().getMessage().get(0) : context.getString(R.string.network_error_message);
                UIHelper.showMessage(context, context.getString(R.string.server_error_message_title), message, clickListener, cancelListener);
            }
        }
    }

    private void logOut() {

        App.getInstance().logOut();
    }
}
