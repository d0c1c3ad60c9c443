package com.ixreren.touch;

import java.net.URL;

/**
 * A URL as a loader's model.
 */
public class UrlWrapper {
    private final URL url;

    public UrlWrapper(URL url) {
        this.url = url;
    }

    public URL toURL() {
        return url;
    }
}
