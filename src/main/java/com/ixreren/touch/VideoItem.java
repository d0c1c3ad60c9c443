/*
 * Holds a video's file path, fixed at construction, plus a mutable selection flag;
 * HomeStatsPresenter.loadVideoSize reads the path to sum file lengths.
 */
package com.ixreren.touch;

public class VideoItem {

    private boolean selected;
    private String path;

    public VideoItem(String path) {
        this.path = path;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getPath() {
        return path;
    }
}
