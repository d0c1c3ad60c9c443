/*
 * Wraps an ImageSource, starting with no tracker and state WAIT (-1); only the source has a
 * getter.
 */
package com.ixreren.touch;

public class SourceHolder {

    private ImageSource source;
    private Tracker tracker;
    private int state;

    public SourceHolder(ImageSource source) {
        this.source = source;
        this.tracker = null;
        this.state = SourceHolder.WAIT;
    }

    public ImageSource getSource() {
        return this.source;
    }

    private static final int WAIT = -1;
}
