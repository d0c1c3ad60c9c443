/*
 * Abstract Drawable that adds Animatable start and stop, an isAnimated query and a setter for the
 * density it draws at.
 */
package com.ixreren.touch;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

/**
 * A drawable that can animate, and that can be told the density to draw at.
 */
public abstract class BaseDrawable extends Drawable implements Animatable {

    public abstract boolean isAnimated();

    public abstract void setTargetDensity(int targetDensity);
}
