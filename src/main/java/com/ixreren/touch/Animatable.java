/*
 * Keyframes of PointF; AnimatableValueParser.parseAnimatable builds them with the percentages
 * divided by 100.
 */
package com.ixreren.touch;

import android.graphics.PointF;

import java.util.List;

/**
 * An animated scale: keyframes of x and y factors, 1 being full size.
 */
public class Animatable extends Keyframes<PointF, PointF> {

    public Animatable(List<Keyframe<PointF>> keyframes) {
        super(keyframes);
    }
}
