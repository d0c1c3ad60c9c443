/*
 * One AdData lives as long as the manager, and getAdData always returns that same object.
 */
package com.ixreren.touch;

/**
 * The ads module service ("ads_module"): it holds the shared ad data.
 */
public class AdsManager {
    private final AdData adData = new AdData();

    public AdsManager getAdManager() {
        return this;
    }

    public AdData getAdData() {
        return adData;
    }
}
