/*
 * Stand-in for AdColony (com.adcolony.sdk, not served by any registry): a filled interstitial.
 * No request fills here, so none is ever made.
 */
package com.adcolony.sdk;

public class AdColonyInterstitial {

    private AdColonyInterstitial() {
    }

    public boolean show() {
        return false;
    }
}
