/*
 * The stored state lives in the SharedPreferences file "config". Setters use apply, so they return
 * before the write reaches disk. Getters fall back to an empty string, 0 or false. resolveUrl is
 * static and only rewrites URLs when SERVER_PROPERTY is set.
 */
package com.ixreren.touch;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored state (pending deep link, shortcut) and its server addresses.
 */
public class ConfigModule {
    /** System property that points the app's server addresses at another host, as "http://host:port". */
    public static final String SERVER_PROPERTY = "touch.server";
    /** Extra attempts a fetch makes before it reports failure. */
    private static final int RETRY_COUNT = 1;

    private final SharedPreferences preferences;

    public ConfigModule(Context context) {
        preferences = context.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    /**
     * The url with its scheme and host replaced by the SERVER_PROPERTY setting, if that is set.
     */
    public static String resolveUrl(String url) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.isEmpty()) {
            return url;
        }
        int path = url.indexOf('/', url.indexOf("://") + 3);
        // The property is used exactly as set, so a trailing slash on it produces a double slash
        // before the path.
        return server + (path < 0 ? "" : url.substring(path));
    }

    public String getPendingDeepLink() {
        return preferences.getString("pending_deep_link", "");
    }

    public void setPendingDeepLink(String deepLink) {
        preferences.edit().putString("pending_deep_link", deepLink).apply();
    }

    public long getLastDeepLinkTime() {
        return preferences.getLong("last_deep_link_time", 0L);
    }

    public void setLastDeepLinkTime(long time) {
        preferences.edit().putLong("last_deep_link_time", time).apply();
    }

    /**
     * Comes from the constant and is never stored in preferences.
     */
    public int getRetryCount() {
        return RETRY_COUNT;
    }

    public boolean isShortcutCreated() {
        return preferences.getBoolean("shortcut_created", false);
    }

    public void setShortcutCreated(boolean created) {
        preferences.edit().putBoolean("shortcut_created", created).apply();
    }
}
