/*
 * A singleton over the SharedPreferences file named by NAME, fetched on every call through
 * ActionContext's context. The presenters keep their interval flags here.
 */
package com.ixreren.touch;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's small persistent values, kept in SharedPreferences.
 */
public class CleanerCache {

    private static final String NAME = "cleaner_cache";
    private static final CleanerCache INSTANCE = new CleanerCache();

    public static CleanerCache getInstance() {
        return INSTANCE;
    }

    /**
     * The preferences are looked up on every call rather than cached, so ActionContext's context
     * must be available whenever a getter or setter runs.
     */
    private SharedPreferences prefs() {
        return ActionContext.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        // commit writes synchronously before returning, and its success result is ignored. Every
        // put here works this way, unlike apply, which writes in the background.
        prefs().edit().putBoolean(key, value).commit();
    }

    /**
     * The stored text, or "" when none is stored.
     */
    public String getString(String key) {
        return prefs().getString(key, "");
    }

    public void putString(String key, String value) {
        prefs().edit().putString(key, value).commit();
    }

    public int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        prefs().edit().putInt(key, value).commit();
    }
}
