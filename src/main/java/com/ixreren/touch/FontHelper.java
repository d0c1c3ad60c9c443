/*
 * Lazily loads one typeface per style from FontProvider for the ActionContext instance and keeps
 * each in a static field for later calls; it also tells whether a context's locale is English.
 */
package com.ixreren.touch;

import android.content.Context;
import android.graphics.Typeface;

public class FontHelper {

    private static Typeface regularTypeface;
    private static Typeface boldTypeface;
    private static Typeface italicTypeface;

    public static Typeface getTypeface(int style) {
        switch (style) {
            case Typeface.BOLD:
                if (boldTypeface == null) {
                    boldTypeface = FontProvider.getInstance(ActionContext.getInstance()).getBoldTypeface();
                }
                return boldTypeface;
            case Typeface.ITALIC:
                if (italicTypeface == null) {
                    italicTypeface = FontProvider.getInstance(ActionContext.getInstance()).getItalicTypeface();
                }
                return italicTypeface;
            // Any other style, BOLD_ITALIC included, gets the regular typeface.
            case Typeface.NORMAL:
            default:
                if (regularTypeface == null) {
                    regularTypeface = FontProvider.getInstance(ActionContext.getInstance()).getRegularTypeface();
                }
                return regularTypeface;
        }
    }

    /**
     * True when the locale string starts with en, as en_US or en do; any exception, such as a null
     * context or locale, gives false.
     */
    public static boolean isEnglishLocale(Context context) {
        boolean result = false;
        try {
            String currentLocale = context.getResources().getConfiguration().locale.toString();
            if (currentLocale.startsWith("en")) {
                result = true;
            }
        } catch (Exception e) {

        }
        return result;

    }
}
