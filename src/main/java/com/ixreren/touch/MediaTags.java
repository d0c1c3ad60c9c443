package com.ixreren.touch;

import java.util.HashSet;

/**
 * getTag is synchronized on the class and returns the fixed tag.
 */
public final class MediaTags {
    private static String tag = "goog.exo.core";
    private static final HashSet<String> knownTags = new HashSet<>();
    public synchronized static String getTag() {
        return tag;
    }
}
