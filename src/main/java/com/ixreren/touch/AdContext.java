/*
 * The base keeps the key and spec a subclass draws from. drawContent is left to subclasses, which
 * receive the matrix and alpha to draw with.
 */
package com.ixreren.touch;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

/**
 * A layer drawn for its key from its spec; subclasses draw its content and may add to its bounds.
 */
public abstract class AdContext {
    final AdKey key;
    final LayerSpec spec;

    AdContext(AdKey key, LayerSpec spec) {
        this.key = key;
        this.spec = spec;
    }

    /**
     * Sets bounds to what the layer covers under the matrix: nothing, unless a subclass adds its
     * content.
     */
    public void getBounds(RectF bounds, Matrix positionMatrix) {
        // An empty rectangle at the origin, so a layer that adds nothing covers no area.
        bounds.set(0, 0, 0, 0);
    }

    abstract void drawContent(Canvas c, Matrix ctm, int alpha);
}
