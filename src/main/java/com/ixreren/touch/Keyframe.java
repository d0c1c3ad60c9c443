/*
 * Holds one keyframe whose public final fields are read directly and never change after
 * construction.
 */
package com.ixreren.touch;

import android.view.animation.Interpolator;

/**
 * One stretch of an animation: from its start value to its end value, starting at startProgress
 * (0 to 1 over the whole animation), eased by its interpolator (linear when null).
 */
public class Keyframe<T> {
    public final T startValue;
    public final T endValue;
    public final Interpolator interpolator;
    /**
     * This is a boxed Float, which KeyframeAnimation unboxes when it reads the progress bounds.
     */
    public final Float startProgress;

    public Keyframe(T startValue, T endValue, Interpolator interpolator, Float startProgress) {
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.startProgress = startProgress;
    }
}
