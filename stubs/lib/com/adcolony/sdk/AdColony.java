/*
 * Stand-in for AdColony (com.adcolony.sdk, not served by any registry): the ad network can't be
 * reached here, so an interstitial request is taken but never filled.
 */
package com.adcolony.sdk;

import android.app.Activity;

public class AdColony {

    private static boolean sConfigured;

    public static boolean configure(Activity activity, String appId, String... zoneIds) {
        sConfigured = true;
        return true;
    }

    /**
     * Returns false when configure() has not run. The listener is never called: no ad fills.
     */
    public static boolean requestInterstitial(String zoneId, AdColonyInterstitialListener listener) {
        return sConfigured;
    }
}
