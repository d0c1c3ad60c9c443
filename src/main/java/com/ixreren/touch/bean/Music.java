package com.ixreren.touch.bean;

/**
 * One audio file from MediaStore, with the selection flag of the audio list (false at first).
 */
public class Music {

    private String path;
    private String title;
    private String artist;
    private long size;
    private boolean selected;

    public Music(String path, String title, String artist, long size) {
        this.path = path;
        this.title = title;
        this.artist = artist;
        this.size = size;
    }

    public String getPath() {
        return path;
    }

    public String getTitle() {
        return title;
    }

    public String getArtist() {
        return artist;
    }

    public long getSize() {
        return size;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
