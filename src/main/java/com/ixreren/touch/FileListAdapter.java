/*
 * Adds nothing to AppListAdapter; the constructor passes the context and the list straight to it.
 */
package com.ixreren.touch;

import android.content.Context;

import java.util.ArrayList;

/**
 * The installed apps of the memory boost screen, when no running app can be listed.
 */
public class FileListAdapter extends AppListAdapter {
    public FileListAdapter(Context context, ArrayList<AppInfo> items) {
        super(context, items);
    }
}
