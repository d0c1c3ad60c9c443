package com.ixreren.touch.layout_pro;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The screens' busy indicator: materialish-progress's wheel, spinning from the start.
 */
public class ProgressWheel extends com.pnikosis.materialishprogress.ProgressWheel {

    public ProgressWheel(Context context) {
        super(context);
        spin();
    }

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        spin();
    }
}
