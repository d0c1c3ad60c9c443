/*
 * Colours the status bar by making it translucent and placing a coloured view at the top of the
 * window's decor view. The view is found again by its tag, so repeated calls recolour one view
 * instead of stacking new ones. The bar is then marked light.
 */
package com.ixreren.touch;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

@TargetApi(Build.VERSION_CODES.KITKAT)
class StatusBarTinter implements Tinter {
    @Override
    public void tint(Window window, int color) {
        // With a translucent status bar, the decor content draws beneath it, so the tint view
        // added at the top shows through.
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        ViewGroup decorViewGroup = (ViewGroup) window.getDecorView();
        // reuse an existing tint view, or add a new one at the top
        View tintView = decorViewGroup.findViewWithTag("ghStatusBarView");
        if (tintView == null) {
            tintView = new StatusBarView(window.getContext());
            tintView.setTag("ghStatusBarView");
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.TOP;
            tintView.setLayoutParams(layoutParams);
            decorViewGroup.addView(tintView);
        }
        // Applied on every call, including when an existing view is reused.
        tintView.setBackgroundColor(color);

        // The light flag is set to true whatever colour was passed.
        StatusBarHelper.setLightStatusBar(window, true);
    }
}
