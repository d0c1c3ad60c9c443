/*
 * A plain View subclass with no drawing of its own.
 */
package com.ixreren.touch;

import android.content.Context;
import android.view.View;

/**
 * The corner view of the angle panel.
 */
public class AngleView extends View {

    public AngleView(Context context) {
        super(context);
    }
}
