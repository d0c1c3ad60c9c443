/*
 * Frame layout that inflates angle_layout_child into itself and then stacks five views built in
 * code on top of it, exposing each through a getter. FrameLayout draws children in the order
 * added, so the two theme views lie under the angle view, the indicator and then the corner view.
 * None of the layout params sets a gravity, so every child is placed from the top-left corner. The
 * loading view is built here too but is only handed out through its getter.
 */
package com.ixreren.touch;

import com.chris.touch.cleaner.R;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

public class AngleContainerView extends FrameLayout {

    private AngleView angleView;
    private AngleViewTheme angleViewTheme;
    private IndicatorView indicatorView;
    private CornerTouchView cornerThemeView;
    private AngleIndicatorTheme angleIndicatorViewTheme;

     // 过渡页
    private LoadingView loadingView;

    public AngleView getAngleView() {
        return angleView;
    }

    public AngleViewTheme getAngleViewTheme() {
        return angleViewTheme;
    }

    public IndicatorView getIndicatorView() {
        return indicatorView;
    }

    public CornerTouchView getCornerThemeView() {
        return cornerThemeView;
    }

    public AngleIndicatorTheme getAngleIndicatorViewTheme() {
        return angleIndicatorViewTheme;
    }

    public LoadingView getLoadingView() {
        return loadingView;
    }

    public AngleContainerView(Context context) {
        this(context, null);
    }

    public AngleContainerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors delegate here, so initViews runs exactly once per instance
     * whichever constructor the framework calls.
     */
    public AngleContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        // Passing true attaches the inflated views now, making them the first children and so the
        // bottom layer.
        LayoutInflater.from(context).inflate(R.layout.angle_layout_child, this, true);
        angleViewTheme = new AngleViewTheme(getContext());
        angleView = new AngleView(getContext());
        indicatorView = new IndicatorView(getContext());
        angleIndicatorViewTheme = new AngleIndicatorTheme(getContext());
        cornerThemeView = new CornerTouchView(getContext());
        loadingView = new LoadingView(getContext());

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(DisplayUtils.dpToPx(context, 335.0F), DisplayUtils.dpToPx(context, 335.0F));
        // Unlike the other sizes, this one is a raw pixel count, not a dp value converted by
        // DisplayUtils.
        FrameLayout.LayoutParams indicatorThemeParams = new FrameLayout.LayoutParams(200, 200);
        FrameLayout.LayoutParams indicatorParams = new FrameLayout.LayoutParams(DisplayUtils.dpToPx(context, 144.0F), DisplayUtils.dpToPx(context, 144.0F));
        FrameLayout.LayoutParams cornerParams = new FrameLayout.LayoutParams(DisplayUtils.dpToPx(context, 53.0F), DisplayUtils.dpToPx(context, 53.0F));

        addView(angleViewTheme, layoutParams);
        addView(angleIndicatorViewTheme, indicatorThemeParams);
        addView(angleView, layoutParams);
        addView(indicatorView, indicatorParams);
        addView(cornerThemeView, cornerParams);
    }

}
