package com.ixreren.touch;

/**
 * What the app builds in createComponent: the holder of its shared modules.
 */
public interface AppComponent {
}
