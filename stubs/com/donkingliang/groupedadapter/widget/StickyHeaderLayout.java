// Stand-in for com.donkingliang.groupedadapter.widget.StickyHeaderLayout (GroupedRecyclerViewAdapter
// library), which no registry here serves: a plain FrameLayout around the list, without sticky
// group headers.
package com.donkingliang.groupedadapter.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class StickyHeaderLayout extends FrameLayout {

    public StickyHeaderLayout(Context context) {
        super(context);
    }

    public StickyHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
