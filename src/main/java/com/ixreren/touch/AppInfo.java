/*
 * Holds one list row's data, changed in place by whoever fills the list and by the adapters; the
 * checked flag is what AppListAdapter flips on a tap and reads back to build the selection.
 */
package com.ixreren.touch;

import android.graphics.drawable.Drawable;

/**
 * An app as a row of the tool lists: its package (or process) name, label, icon, size in bytes
 * and whether the row is selected. Rows start selected.
 */
public class AppInfo {
    private final String name;
    private String label;
    private Drawable icon;
    private long size;
    /**
     * Starting true means a freshly filled list counts every row as selected until the user
     * unchecks one.
     */
    private boolean checked = true;

    public AppInfo(String name) {
        this.name = name;
        // The label shows the raw name until setLabel replaces it.
        this.label = name;
    }

    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
