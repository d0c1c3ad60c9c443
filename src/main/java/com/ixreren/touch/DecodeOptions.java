/*
 * Each constant carries the Bitmap.Config it names: ARGB_8888 uses four bytes per pixel with
 * alpha, RGB_565 uses two and has no alpha.
 */
package com.ixreren.touch;

import android.graphics.Bitmap;

/**
 * The bitmap config decoders prefer.
 */
public enum DecodeOptions {
    PREFER_ARGB_8888(Bitmap.Config.ARGB_8888),
    PREFER_RGB_565(Bitmap.Config.RGB_565);

    final Bitmap.Config config;

    DecodeOptions(Bitmap.Config config) {
        this.config = config;
    }
}
