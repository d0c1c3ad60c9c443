/*
 * Loads and shows a Google Play Services publisher interstitial ad by reflection only, using class
 * and method names. Call setListener before load. load creates the ad once, setting its unit id
 * and that listener, then sends a default ad request. isLoaded and show do nothing useful until
 * load has created the ad. reset drops the ad and the listener, so the next load builds a new ad.
 * Reflection failures are logged and rethrown as AdLoadException carrying the unit id and
 * getName().
 */
package com.ixreren.touch;

import android.content.Context;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public class InterstitialAdWrapper extends AdWrapper {

    private String adUnitId;
    private Object ad;
    private Object listener;

    public InterstitialAdWrapper(String adUnitId) {
        this.adUnitId = adUnitId;
        // The ad is created lazily by createAd during load.
        this.ad = null;
    }

    @Override
    public String getAdUnitId() {
        return adUnitId;
    }

    @Override
    public void setCallback(Callback callback) {

    }

    /**
     * Set the reference of listener used by the Google Play Ad framework. The type of listener should be
     * "com.google.android.gms.ads.AdListener" <p>
     * <b>NOTE: Must be called prior to {@link InterstitialAdWrapper#load()}.</b>
     *
     * @param listener listener object that should be of type "com.google.android.gms.ads.AdListener"
     */
    public void setListener(Object listener) {
        this.listener = listener;
    }

    /**
     * Returns false before the first load and after reset; otherwise it returns the ad's own
     * isLoaded result.
     */
    public boolean isLoaded() throws AdLoadException {

        if (null == ad) {
            return false;
        }

        try {
            Method isLoadedMethod = ad.getClass().getMethod("isLoaded");
            return (Boolean) isLoadedMethod.invoke(ad);
        } catch (Exception e) {
            ErrorLogger.log(e);
            throw new AdLoadException(adUnitId, getName(), e.getMessage());
        }
    }

    @Override
    public void reset() throws AdLoadException {
        // The listener is cleared as well, so setListener must be called again before the next
        // load, or a null listener is passed to the new ad.
        this.ad = null;
        this.listener = null;
    }

    /**
     * Register all required callbacks with PublisherInterstitialAd and Ad Request and load the ad
     *
     * @throws AdLoadException
     */
    @Override
    public void load() throws AdLoadException {
        super.load();

        try {
            // The ad is built only when none exists, so repeated loads reuse it. A listener set
            // after creation does not reach it until reset.
            createAd();

            // Builds a request with default options on the builder.
            Object builder = Class.forName("com.google.android.gms.ads.doubleclick.PublisherAdRequest$Builder").getConstructor().newInstance();

            Method buildMethod = builder.getClass().getMethod("build");
            Object request = buildMethod.invoke(builder);

            // loadAd is looked up by the request's runtime class, so that class must match the
            // declared parameter type.
            Method loadAdMethod = ad.getClass().getMethod("loadAd", request.getClass());
            loadAdMethod.invoke(ad, request);

        } catch (Exception e) {
            ErrorLogger.log(e);
            throw new AdLoadException(adUnitId, getName(), e.getMessage());
        }
    }

    /**
     * Display the loaded Ad by calling show method
     *
     * @throws AdLoadException
     */
    public void show() throws AdLoadException {

        // Before load, or after reset, this returns without showing anything or throwing.
        if (null == ad) {
            return;
        }

        try {
            Method showMethod = ad.getClass().getMethod("show");
            showMethod.invoke(ad);
        } catch (Exception e) {
            ErrorLogger.log(e);
            throw new AdLoadException(adUnitId, getName(), e.getMessage());
        }
    }

    private void createAd() throws Exception {
        if (null == ad) {
            Class clsObj = Class.forName("com.google.android.gms.ads.doubleclick.PublisherInterstitialAd");
            Constructor ctor = clsObj.getConstructor(Context.class);
            ad = ctor.newInstance(ActionContext.getContext());

            // getDeclaredMethod only finds methods declared on the ad class itself, not inherited
            // ones. A miss throws, and load wraps it in AdLoadException.
            Method setAUId = ad.getClass().getDeclaredMethod("setAdUnitId", String.class);
            setAUId.invoke(ad, adUnitId);

            Class clientCls = Class.forName("com.google.android.gms.ads.AdListener");
            Method setListener = ad.getClass().getDeclaredMethod("setAdListener", clientCls);
            // The listener is attached only here, when the ad is created.
            setListener.invoke(ad, listener);
        }
    }

    @Override
    public String getName() {
        // Included in every AdLoadException this class throws.
        return "am_new";
    }
}
