/*
 * A holder that cannot be instantiated; its only member is the empty OptionsSet interface.
 */
package com.ixreren.touch;

/**
 * Options applied to image requests.
 */
public final class GlideOptions {

    private GlideOptions() {
    }

    /**
     * A set of options a request builder keeps.
     */
    public interface OptionsSet {
    }
}
