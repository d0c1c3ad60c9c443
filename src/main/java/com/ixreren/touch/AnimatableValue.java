/*
 * A float keyframe list, built by AnimatableValueParser.parseValue.
 */
package com.ixreren.touch;

import java.util.List;

/**
 * An animated number, such as a rotation in degrees.
 */
public class AnimatableValue extends Keyframes<Float, Float> {

    public AnimatableValue(List<Keyframe<Float>> keyframes) {
        super(keyframes);
    }
}
