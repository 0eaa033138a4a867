package com.valvanor.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.octo.android.robospice.SpiceManager;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;
import com.valvanor.Preferences;
import com.valvanor.rest.ValvaNorNetworkService;
import com.valvanor.rest.dto.ErrorResponseDto;
import com.valvanor.rest.dto.TokenResponseDto;
import com.valvanor.rest.request.DeleteFirebaseTokenRequest;
import com.valvanor.rest.request.SaveFirebaseTokenRequest;

/**
 * Keeps the server's record of this device's push token in step with the session: after a sign-in
 * the token is stored for the account (and remembered in Preferences), on log out the remembered
 * token is deleted with the access token of the session that ended. The service stops itself once
 * its requests have answered.
 */
public class FireBaseTokenService extends Service {
    private static final String TAG = "FireBaseTokenService";

    public static final String ACTION_USER_LOGOUT = "ACTION_USER_LOGOUT";
    public static final String ACTION_SAVE_TOKEN = "ACTION_SAVE_TOKEN";

    public static final String EXTRA_ACCESS_TOKEN = "EXTRA_ACCESS_TOKEN";

    private SpiceManager spiceManager = new SpiceManager(ValvaNorNetworkService.class);

    private int pendingRequests;

    /**
     * Stores the current push token for the account now signed in.
     */
    public static void saveToken(Context context) {
        Intent intent = new Intent(context, FireBaseTokenService.class);
        intent.setAction(ACTION_SAVE_TOKEN);
        context.startService(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        spiceManager.start(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent != null ? intent.getAction() : null;
        if (ACTION_USER_LOGOUT.equals(action)) {
            deleteToken(intent.getStringExtra(EXTRA_ACCESS_TOKEN));
        } else if (ACTION_SAVE_TOKEN.equals(action)) {
            saveToken();
        }

        if (pendingRequests == 0) {
            stopSelf();
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        spiceManager.shouldStop();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * The session is already cleared when this runs, so the old access token goes with the request
     * itself. Nothing is sent when no push token was stored for the session.
     */
    private void deleteToken(String accessToken) {
        String firebaseToken = Preferences.getFirebaseToken(this);
        if (TextUtils.isEmpty(firebaseToken)) {
            return;
        }
        Preferences.setFirebaseToken(this, null);

        DeleteFirebaseTokenRequest request = new DeleteFirebaseTokenRequest(firebaseToken);
        request.setAuthToken(accessToken);
        pendingRequests++;
        spiceManager.execute(request, new RequestListener<ErrorResponseDto>() {
            @Override
            public void onRequestSuccess(ErrorResponseDto errorResponseDto) {
                onRequestDone();
            }

            @Override
            public void onRequestFailure(SpiceException spiceException) {
                Log.e(TAG, "Push token delete failed", spiceException);
                onRequestDone();
            }
        });
    }

    /**
     * Nothing is sent while the push service has no token yet.
     */
    private void saveToken() {
        final String firebaseToken = FirebaseInstanceId.getInstance().getToken();
        if (TextUtils.isEmpty(firebaseToken)) {
            return;
        }

        pendingRequests++;
        spiceManager.execute(new SaveFirebaseTokenRequest(firebaseToken), new RequestListener<TokenResponseDto>() {
            @Override
            public void onRequestSuccess(TokenResponseDto tokenResponseDto) {
                Preferences.setFirebaseToken(FireBaseTokenService.this, firebaseToken);
                onRequestDone();
            }

            @Override
            public void onRequestFailure(SpiceException spiceException) {
                Log.e(TAG, "Push token save failed", spiceException);
                onRequestDone();
            }
        });
    }

    private void onRequestDone() {
        pendingRequests--;
        if (pendingRequests == 0) {
            stopSelf();
        }
    }
}
