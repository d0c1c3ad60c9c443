/*
 * A lazily created singleton whose getters each return Typeface.create of the default face in one
 * style; the Context passed to getInstance is not used.
 */
package com.ixreren.touch;

import android.content.Context;
import android.graphics.Typeface;

/**
 * Gives the app's type faces: the system's default face in its regular, bold and italic styles.
 */
public class FontProvider {
    private static FontProvider instance;

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized FontProvider getInstance(Context context) {
        if (instance == null) {
            instance = new FontProvider();
        }
        return instance;
    }

    public Typeface getRegularTypeface() {
        return Typeface.create(Typeface.DEFAULT, Typeface.NORMAL);
    }

    public Typeface getBoldTypeface() {
        return Typeface.create(Typeface.DEFAULT, Typeface.BOLD);
    }

    public Typeface getItalicTypeface() {
        return Typeface.create(Typeface.DEFAULT, Typeface.ITALIC);
    }
}
