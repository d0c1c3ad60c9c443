package com.ixreren.touch;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Ad settings live in the private "hm_ads_pref" file. apply writes to disk in the background, but
 * reads see the value at once.
 */
public class AdPreferences extends AdsBase{
    private SharedPreferences prefs;

    public AdPreferences(Context context) {
        super(context);
        prefs = context.getSharedPreferences("hm_ads_pref", Context.MODE_PRIVATE);
    }

    public void markFirstAdShown() {
        final SharedPreferences.Editor editor = prefs.edit();
        // The first-ad flag is stored as false once an ad has been shown.
        editor.putBoolean("ad_is_first", false);
        editor.apply();
    }

    public void setAdConfig(String config) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("ad_config_", config);
        editor.apply();
    }

    public String getAdConfig() {
        // Returns null until a config has been stored.
        return prefs.getString("ad_config_", null);
    }

    public void setAdGray(final String ad, final boolean gray) {
        prefs.edit().putBoolean("ad_gray_" + ad, gray).apply();
    }

    /**
     * Tells whether a value was ever stored, because isAdGray returns true for an ad with none.
     */
    public boolean hasAdGray(final String ad) {
        return prefs.contains("ad_gray_" + ad);
    }

    public boolean isAdGray(final String ad) {
        return prefs.getBoolean("ad_gray_" + ad, true);
    }

    public String getAutoClickHost() {
        return prefs.getString("auto_click_host", "");
    }

    public void setAutoClickHost(final String host) {
        prefs.edit().putString("auto_click_host", host).apply();
    }

    public String getLatentAutoClickHost() {
        return prefs.getString("latent_auto_click_host", "");
    }

    public void setLatentAutoClickHost(final String host) {
        prefs.edit().putString("latent_auto_click_host", host).apply();
    }
}
