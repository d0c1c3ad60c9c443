/*
 * AdContext subclass that draws nothing and reports empty bounds.
 */
package com.ixreren.touch;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

/**
 * 无边drawable，不绘制任何内容
 *
 */
public class ZeroBoundsDrawable extends AdContext {

    ZeroBoundsDrawable(AdKey glyph, LayerSpec paint) {
        super(glyph, paint);
    }

    @Override
    public void getBounds(RectF bounds, Matrix positionMatrix) {
        // The superclass result is computed first and then overwritten with an empty rectangle at
        // the origin.
        super.getBounds(bounds, positionMatrix);
        bounds.set(0, 0, 0, 0);
    }

    @Override
    void drawContent(Canvas c, Matrix ctm, int alpha) {
    }

}
