/*
 * Stand-in for Firebase Instance ID (com.google.firebase.iid; the served AARs drag some 40
 * AndroidX and Play services AARs in): the source of this app instance's push token. No Firebase
 * server issues one here, so the token is a random id made on first use and kept for the process.
 */
package com.google.firebase.iid;

import java.util.UUID;

public final class FirebaseInstanceId {

    private static FirebaseInstanceId sInstance;

    private String mToken;

    private FirebaseInstanceId() {
    }

    public static synchronized FirebaseInstanceId getInstance() {
        if (sInstance == null) {
            sInstance = new FirebaseInstanceId();
        }
        return sInstance;
    }

    public synchronized String getToken() {
        if (mToken == null) {
            mToken = UUID.randomUUID().toString();
        }
        return mToken;
    }
}
