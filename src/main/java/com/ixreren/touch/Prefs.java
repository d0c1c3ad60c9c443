/*
 * Reads and writes the app's private SharedPreferences file "prefs". get builds a new wrapper on
 * each call, but Android returns the same preferences instance for one name, so values written
 * through one wrapper are seen by the next.
 */
package com.ixreren.touch;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored preferences: the shortcut placements' configs and the install campaign.
 */
public class Prefs {
    private final SharedPreferences preferences;

    private Prefs(Context context) {
        preferences = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
    }

    public static Prefs get() {
        return new Prefs(ActionContext.getContext());
    }

    /**
     * The config of the shortcut placement of that value; a placement is enabled unless its
     * config says otherwise.
     */
    public ShortcutConfig getShortcut(int placement) {
        return new ShortcutConfig(preferences.getBoolean("shortcut_enabled_" + placement, true));
    }

    public void setShortcutShown(boolean shown) {
        // apply writes to disk in the background, while the in-memory value is visible at once.
        preferences.edit().putBoolean("shortcut_shown", shown).apply();
    }

    /**
     * The campaign a deep link or attribution named for this install.
     */
    public void setCampaign(String campaign) {
        preferences.edit().putString("campaign", campaign).apply();
    }

    /**
     * The install's source, which is the stored campaign.
     */
    public String getSource() {
        // Returns an empty string when no campaign has been set.
        return preferences.getString("campaign", "");
    }
}
