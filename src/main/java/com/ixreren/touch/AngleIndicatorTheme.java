/*
 * A bare View with only the code constructor, so it can't be inflated from XML.
 */
package com.ixreren.touch;

import android.content.Context;
import android.view.View;

/**
 * The backdrop of the angle panel's indicator.
 */
public class AngleIndicatorTheme extends View {

    public AngleIndicatorTheme(Context context) {
        super(context);
    }
}
