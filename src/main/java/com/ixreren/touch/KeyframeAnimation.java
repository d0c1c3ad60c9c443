/*
 * Base for keyframe-driven values. It keeps the keyframe list and derives the animation's progress
 * range from it, while each subclass turns one keyframe and a progress within it into a value. The
 * range reads only the first and last entries, so the list must be ordered by startProgress for
 * the bounds to mean anything.
 */
package com.ixreren.touch;

import android.view.animation.Interpolator;

import java.util.List;

/**
 * Animates a value over keyframes; subclasses give the value at a progress within one keyframe.
 */
public abstract class KeyframeAnimation<T> {

    /**
     * Gives a keyframe's value in place of the animation's own interpolation.
     */
    public interface ValueCallback<T> {
        /**
         * Receives the keyframe's interpolator, start progress and start and end values, plus the
         * progress within the keyframe and the min and max progress, and returns the value to use.
         */
        T interpolate(Interpolator interpolator, float startProgress, T startValue, T endValue,
                      float keyframeProgress, float minProgress, float maxProgress);
    }

    private final List<? extends Keyframe<T>> keyframes;

    /**
     * The value callback; null means the subclass interpolates.
     */
    protected ValueCallback<T> interpolator;

    KeyframeAnimation(List<? extends Keyframe<T>> keyframes) {
        this.keyframes = keyframes;
    }

    /**
     * The progress where the first keyframe starts, 0 without keyframes.
     */
    float getMinValue() {
        return keyframes.isEmpty() ? 0f : keyframes.get(0).startProgress;
    }

    /**
     * The progress where the last keyframe starts, which is where the animation ends; 1 without
     * keyframes.
     */
    float getMaxValue() {
        return keyframes.isEmpty() ? 1f : keyframes.get(keyframes.size() - 1).startProgress;
    }

    /**
     * Implemented per value type and called with one keyframe and the progress within it.
     */
    abstract T getValue(Keyframe<T> keyframe, float keyframeProgress);
}
