/*
 * Stand-in for com.google.android.gms.ads.AdListener of the Google Mobile Ads SDK, which no
 * registry here serves. The app's ad code and the ad stand-ins call these no-op hooks.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }

    public void onAdClicked() {
    }

    public void onAdImpression() {
    }

    public void onAdLeftApplication() {
    }
}
