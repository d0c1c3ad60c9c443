/*
 * Narrows AppListAdapter for process lists: it gives the selectable switch and the selection set
 * other names, and posts a CoolerState instead of a BooleanPair after each tap.
 */
package com.ixreren.touch;

import android.content.Context;

import java.util.HashSet;
import java.util.List;

/**
 * The running processes of the CPU cooler and battery saver lists, under a header. The selection
 * is posted as a CoolerState (some row selected, every row selected).
 */
public class AppInfoAdapter extends AppListAdapter {
    public AppInfoAdapter(Context context, List<? extends AppInfo> items, String header) {
        super(context, items, header);
    }

    /**
     * This and setDataLoaded both just call setSelectable, so either one shows the check boxes and
     * enables taps.
     */
    public void setLoaded(boolean loaded) {
        setSelectable(loaded);
    }

    public void setDataLoaded(boolean loaded) {
        setSelectable(loaded);
    }

    /**
     * Returns the selected process names from getSelectedNames, not sizes.
     */
    public HashSet<String> getSelectedMemorySize() {
        return getSelectedNames();
    }

    @Override
    protected void postSelection(boolean anySelected, boolean allSelected) {
        EventBus.getDefault().post(new CoolerState(anySelected, allSelected));
    }
}
