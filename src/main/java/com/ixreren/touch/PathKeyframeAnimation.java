/*
 * Specialises KeyframeAnimation for PointF positions by routing getValue through getPathValue,
 * which is package-visible and not final. The keyframeProgress argument is passed along but never
 * read.
 */
package com.ixreren.touch;

import android.graphics.PointF;

import java.util.List;

public class PathKeyframeAnimation extends KeyframeAnimation<PointF> {

    public PathKeyframeAnimation(List<? extends Keyframe<PointF>> keyframes) {
        super(keyframes);
    }

    @Override PointF getValue(Keyframe<PointF> keyframe, float keyframeProgress) {
        return getPathValue(keyframe, keyframeProgress);
    }

    // Holds the keyframe's start value regardless of progress.
    PointF getPathValue(Keyframe<PointF> keyframe, float keyframeProgress) {
        return keyframe.startValue;
    }
}
