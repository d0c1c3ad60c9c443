/*
 * Immutable record of a label's name, value, path and a float size, all fixed in the constructor.
 */
package com.ixreren.touch;

import android.support.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class LabelInfo {

    public LabelInfo(String name, String value, String path, float itemPercentage) {
        this.name = name;
        this.value = value;
        this.path = path;
        this.size = itemPercentage;
    }

    private final String name;
    private final String value;
    private final String path;
    /**
     * Set from the itemPercentage argument.
     */
    private final float size;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public String getPath() {
        return path;
    }
}
