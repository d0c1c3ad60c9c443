/*
 * A plain View subclass with no drawing of its own beyond View's.
 */
package com.ixreren.touch;

import android.content.Context;
import android.view.View;

/**
 * The backdrop of the angle panel, beneath its corner view.
 */
public class AngleViewTheme extends View {

    public AngleViewTheme(Context context) {
        super(context);
    }
}
