/*
 * Stand-in for Firebase Analytics (com.google.firebase.analytics; the served AAR drags some 40
 * AndroidX and Play services AARs in): one instance per process that logs nothing.
 */
package com.google.firebase.analytics;

import android.content.Context;

public final class FirebaseAnalytics {

    private static FirebaseAnalytics sInstance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new FirebaseAnalytics();
        }
        return sInstance;
    }
}
