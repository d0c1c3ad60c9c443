/*
 * Only the code constructor exists, so layout XML cannot inflate this view.
 */
package com.ixreren.touch;

import android.content.Context;
import android.view.View;

/**
 * The corner of the angle panel that takes touches.
 */
public class CornerTouchView extends View {

    public CornerTouchView(Context context) {
        super(context);
    }
}
