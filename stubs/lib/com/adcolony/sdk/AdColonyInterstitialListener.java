/*
 * Stand-in for AdColony (com.adcolony.sdk, not served by any registry): told when an
 * interstitial request fills, which never happens here.
 */
package com.adcolony.sdk;

public abstract class AdColonyInterstitialListener {

    public abstract void onRequestFilled(AdColonyInterstitial ad);
}
