/*
 * An adapter for the installed-app list that passes its context, items and header straight to
 * AppInfoAdapter and adds nothing of its own.
 */
package com.ixreren.touch;

import android.content.Context;

import java.util.ArrayList;

/**
 * The installed apps of the CPU cooler and battery saver lists, when no running app can be listed.
 */
public class JunkAdapter extends AppInfoAdapter {
    public JunkAdapter(Context context, ArrayList<AppInfo> items, String header) {
        super(context, items, header);
    }
}
