/*
 * A plain selectable entry. The path is fixed at construction, or null for the no-argument form.
 * The selected flag starts false and changes only through setSelected.
 */
package com.ixreren.touch;

/**
 * An entry of an item list: a file path and whether the user has selected it.
 */
public class AdItem {
    private String path;
    private boolean selected;

    public AdItem() {
    }

    public AdItem(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
