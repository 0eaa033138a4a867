/*
 * Stand-in for Fabric (io.fabric.sdk.android, not served by any registry): starts the crash
 * reporting kits. Nothing is reported here, so with() only keeps the kits it was given.
 */
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    private static Fabric sInstance;

    private final Kit[] mKits;

    private Fabric(Kit[] kits) {
        mKits = kits;
    }

    public static Fabric with(Context context, Kit... kits) {
        if (sInstance == null) {
            sInstance = new Fabric(kits);
        }
        return sInstance;
    }
}
