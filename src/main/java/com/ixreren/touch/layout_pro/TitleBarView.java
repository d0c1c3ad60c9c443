package com.ixreren.touch.layout_pro;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chris.touch.cleaner.R;

/**
 * The screens' title bar: a back image (id R.id.ba) and the title. The setters take effect on
 * init (or initView).
 */
public class TitleBarView extends LinearLayout {

    private final ImageView backImage;
    private final TextView titleText;
    private String title;
    private int backDrawable;
    private View.OnClickListener backListener;

    public TitleBarView(Context context) {
        this(context, null);
    }

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(0xFF1E88E5);
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        setMinimumHeight(size);

        backImage = new ImageView(context);
        backImage.setId(R.id.ba);
        backImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        int padding = size / 4;
        backImage.setPadding(padding, padding, padding, padding);
        addView(backImage, new LayoutParams(size, size));

        titleText = new TextView(context);
        titleText.setTextColor(Color.WHITE);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleText.setSingleLine(true);
        addView(titleText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    /**
     * The title text and the back image's drawable.
     */
    public void setmTitleDrawer(String title, int backDrawable) {
        this.title = title;
        this.backDrawable = backDrawable;
    }

    public void setmBackImageOnClickListener(View.OnClickListener listener) {
        this.backListener = listener;
    }

    public void setmBackImageClickable(boolean clickable) {
        backImage.setClickable(clickable);
        backImage.setEnabled(clickable);
    }

    public void init() {
        titleText.setText(title);
        if (backDrawable != 0) {
            backImage.setImageResource(backDrawable);
        }
        backImage.setOnClickListener(backListener);
    }

    public void initView() {
        init();
    }
}
