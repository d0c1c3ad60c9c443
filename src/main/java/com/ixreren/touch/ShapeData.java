/*
 * An immutable record that ShapeDataParser fills from one shapes object: nm, p, s and r land in
 * name, position, scale and rotation, all public and final.
 */
package com.ixreren.touch;

import android.graphics.PointF;

/**
 * A shape's name and its animated position, scale and rotation; each is null when the JSON lacks
 * it.
 */
public class ShapeData {
    public final String name;
    public final Keyframes<PointF, PointF> position;
    public final Animatable scale;
    public final AnimatableValue rotation;

    public ShapeData(String name, Keyframes<PointF, PointF> position, Animatable scale,
                     AnimatableValue rotation) {
        this.name = name;
        this.position = position;
        this.scale = scale;
        this.rotation = rotation;
    }
}
