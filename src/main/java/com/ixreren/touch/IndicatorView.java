/*
 * Only the Context constructor exists, so the view can be made in code but not inflated from XML.
 */
package com.ixreren.touch;

import android.content.Context;
import android.view.View;

/**
 * The indicator over the angle panel.
 */
public class IndicatorView extends View {

    public IndicatorView(Context context) {
        super(context);
    }
}
