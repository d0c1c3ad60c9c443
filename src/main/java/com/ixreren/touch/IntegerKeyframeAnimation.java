package com.ixreren.touch;

import java.util.List;

public class IntegerKeyframeAnimation extends KeyframeAnimation {
    @Override
    public Object getValue(Keyframe keyframe, float f) {
        return interpolateValue(keyframe, f);
    }

    public IntegerKeyframeAnimation(List list) {
        super(list);
    }

    public Integer interpolateValue(Keyframe<Integer> keyframe, float f) {
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        int intValue = keyframe.startValue.intValue();
        int intValue2 = keyframe.endValue.intValue();
        if (this.interpolator != null) {
            return (Integer) this.interpolator.interpolate(keyframe.interpolator, keyframe.startProgress.floatValue(), Integer.valueOf(intValue), Integer.valueOf(intValue2), f, getMinValue(), getMaxValue());
        }
        return Integer.valueOf(Lerp.lerp(f, intValue, intValue2));
    }
}
