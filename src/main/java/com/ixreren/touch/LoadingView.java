/*
 * A plain View with only the context constructor, so it can be created in code but not inflated
 * from XML.
 */
package com.ixreren.touch;

import android.content.Context;
import android.view.View;

/**
 * The view shown while the angle panel changes pages.
 */
public class LoadingView extends View {

    public LoadingView(Context context) {
        super(context);
    }
}
