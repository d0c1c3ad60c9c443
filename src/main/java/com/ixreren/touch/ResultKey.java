/*
 * Immutable value holder that pairs a list of result items with a separator, a weight, a ratio and
 * two strings, and derives hash values from the separator and the two strings.
 */
package com.ixreren.touch;

import android.support.annotation.RestrictTo;

import java.util.List;

/**
 * An immutable key.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class ResultKey {
    private final List<ResultItem> items;
    private final char separator;
    private final double weight;
    private final double ratio;
    private final String first;
    private final String second;

    /**
     * Starts from zero, so the first step yields the separator's char value (58 for ':'), then
     * folds in first and second with the multiply-by-31 scheme; null strings throw a
     * NullPointerException.
     */
    public static int hash(char separator, String first, String second) {
        int hash = 0;
        hash = 31 * hash + separator;
        hash = 31 * hash + first.hashCode();
        hash = 31 * hash + second.hashCode();
        return hash;
    }

    public ResultKey(List<ResultItem> items, char separator, double weight, double ratio,
              String first, String second) {
        this.items = items;
        this.separator = separator;
        this.weight = weight;
        this.ratio = ratio;
        this.first = first;
        this.second = second;
    }

    public List<ResultItem> getItems() {
        return items;
    }

    public double getRatio() {
        return ratio;
    }

    /**
     * Uses the same scheme as hash but mixes in second before first, and it also throws when
     * either string is null.
     */
    @Override
    public int hashCode() {
        int hash = 0;
        hash = 31 * hash + separator;
        hash = 31 * hash + second.hashCode();
        hash = 31 * hash + first.hashCode();
        return hash;
    }

}
