/*
 * Each constant carries a string key, a number and an interstitial flag. AdManager reads
 * isInterstitial to choose between an InterstitialAd and a NativeAd. check defers wholly to the
 * config's enabled flag.
 */
package com.ixreren.touch;

/**
 * The places in the app that show an ad. An interstitial placement shows a full-screen ad; the
 * others give a view the screen puts in its layout.
 */
public enum AdPlacement {
    HOME_SLIDE_CARD_COMPLETED("home_slide_card_completed", 1, false),
    HOME_BOOST_COMPLETED("home_boost_completed", 2, false),
    HOME_BOOST_INTERSTITIAL("home_boost_interstitial", 3, true),
    HOME_CPU_COMPLETED("home_cpu_completed", 4, false),
    HOME_CPU_INTERSTITIAL("home_cpu_interstitial", 5, true),
    HOME_POWER_COMPLETED("home_power_completed", 6, false),
    HOME_POWER_INTERSTITIAL("home_power_interstitial", 7, true),
    TRIGGER("trigger", 8, true),
    AUTO_CLEAN("auto_clean", 9, false),
    AUTO_CLEAN_CLOSE("auto_clean_close", 10, true),
    SWIPE("swipe", 11, false),
    SWIPE_CLOSE("swipe_close", 12, true),
    SWIPE_CLOSE_OLD("swipe_close_old", 13, true),
    APP_INSTALL("app_install", 14, false),
    APP_INSTALL_CLOSE("app_install_close", 15, true),
    APP_UNINSTALL("app_uninstall", 16, false),
    APP_UNINSTALL_CLOSE("app_uninstall_close", 17, true),
    APP_OUTER_AD("app_outer_ad", 18, false),
    FUNCTION_SHORTCUT("function_shortcut", 19, false);

    private final String key;
    /**
     * Distinct per constant and counted from 1 in declaration order, so it is not the ordinal,
     * which starts at 0; for example, TRIGGER has value 8 and ordinal 7.
     */
    private final int value;
    /**
     * True for TRIGGER and for the constants ending in _INTERSTITIAL, _CLOSE or _CLOSE_OLD.
     */
    private final boolean interstitial;

    AdPlacement(String key, int value, boolean interstitial) {
        this.key = key;
        this.value = value;
        this.interstitial = interstitial;
    }

    public String getKey() {
        return key;
    }

    public int getValue() {
        return value;
    }

    public boolean isInterstitial() {
        return interstitial;
    }

    /**
     * Whether this placement's config lets it be used now.
     */
    public boolean check(ShortcutConfig config) {
        // The placement itself plays no part: every placement gives the same answer for the same
        // config.
        return config.isEnabled();
    }
}
