/*
 * A thin front over AdManager. load and get pass the placement straight through, so ads are cached
 * per placement in the manager, not here.
 */
package com.ixreren.touch;

import android.view.View;

/**
 * The ad module's face to the app: loads a placement's ad and hands it out.
 */
public class AdPresenter {

    /**
     * A placement's ad: a view ad (NativeAd) or an interstitial (InterstitialAd).
     */
    public interface Ad {
        /**
         * AdManager reloads an ad by calling load on the same object again.
         */
        void load();

        /**
         * The filled ad's view, or null (always null for an interstitial).
         */
        View getView();

        void show();
    }

    private final AdManager manager;

    public AdPresenter(AdManager manager) {
        this.manager = manager;
    }

    public void load(AdPlacement placement) {
        manager.load(placement);
    }

    /**
     * The placement's ad, loading it on first use.
     */
    public Ad get(AdPlacement placement) {
        return manager.get(placement);
    }
}
