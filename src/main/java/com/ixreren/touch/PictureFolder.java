/*
 * A mutable bean that is filled through its setters.
 */
package com.ixreren.touch;

import java.io.File;

/**
 * A folder holding pictures: its path, the first picture found in it and its count of pictures.
 */
public class PictureFolder {

    private String path;
    private String coverPath;
    private int count;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /** The folder's own name, the last part of its path. */
    public String getName() {
        // path must be set first, since new File(null) throws NullPointerException. For example,
        // "/a/b/Camera" gives "Camera".
        return new File(path).getName();
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
