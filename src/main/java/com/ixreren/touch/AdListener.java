/*
 * Callback for one ad's error, load and click events, each passing that ad.
 */
package com.ixreren.touch;

/**
 * Hears what a {@link BaseAd} does.
 */
public interface AdListener {

    void onError(BaseAd ad, int code, String message);

    void onAdLoaded(BaseAd ad);

    void onAdClicked(BaseAd ad);
}
