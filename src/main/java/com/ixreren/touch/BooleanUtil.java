/*
 * Holds one static helper that returns its boolean argument unchanged.
 */
package com.ixreren.touch;

public class BooleanUtil  {
    public static final boolean identity(boolean b) {
        return b;
    }

}
