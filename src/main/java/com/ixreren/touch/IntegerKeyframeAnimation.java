/*
 * Produces integer values between a keyframe's start and end values for a given progress. It hands
 * off to the inherited interpolator when one is set and to Lerp.lerp otherwise.
 */
package com.ixreren.touch;

import java.util.List;

public class IntegerKeyframeAnimation extends KeyframeAnimation {
    @Override
    public Object getValue(Keyframe keyframe, float keyframeProgress) {
        return interpolateValue(keyframe, keyframeProgress);
    }

    public IntegerKeyframeAnimation(List keyframes) {
        super(keyframes);
    }

    /**
     * Throws IllegalStateException if either end value is null. When this.interpolator is set, the
     * keyframe's startProgress must also be non-null, since it is unboxed.
     */
    public Integer interpolateValue(Keyframe<Integer> keyframe, float keyframeProgress) {
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        int startValue = keyframe.startValue.intValue();
        int endValue = keyframe.endValue.intValue();
        if (this.interpolator != null) {
            return (Integer) this.interpolator.interpolate(keyframe.interpolator, keyframe.startProgress.floatValue(), Integer.valueOf(startValue), Integer.valueOf(endValue), keyframeProgress, getMinValue(), getMaxValue());
        }
        return Integer.valueOf(Lerp.lerp(keyframeProgress, startValue, endValue));
    }
}
