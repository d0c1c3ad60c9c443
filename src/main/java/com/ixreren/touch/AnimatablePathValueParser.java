/*
 * Reads positions that may be split per axis. Number reading is left to AnimatableValueParser, and
 * the two axis lists are merged only when "k" is absent.
 */
package com.ixreren.touch;

import android.graphics.PointF;
import android.util.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads an animated position from Lottie JSON.
 */
final class AnimatablePathValueParser {

    private AnimatablePathValueParser() {
    }

    /**
     * Reads a position given whole in "k", or split into animated "x" and "y", whose keyframes are
     * paired in order.
     */
    static Keyframes<PointF, PointF> parseSplitPath(JsonReader reader, ParseContext parseContext)
            throws IOException {
        // Null marks that no "k" was seen, so the merge runs only then. x and y start empty, so a
        // missing axis yields no keyframes.
        List<Keyframe<PointF>> keyframes = null;
        List<Keyframe<Float>> x = new ArrayList<>();
        List<Keyframe<Float>> y = new ArrayList<>();
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.nextName()) {
                case "k":
                    keyframes = AnimatableValueParser.parseKeyframes(reader, parseContext,
                            AnimatableValueParser.POINT);
                    break;
                case "x":
                    x = AnimatableValueParser.parse(reader, parseContext, AnimatableValueParser.FLOAT);
                    break;
                case "y":
                    y = AnimatableValueParser.parse(reader, parseContext, AnimatableValueParser.FLOAT);
                    break;
                default:
                    reader.skipValue();
            }
        }
        reader.endObject();
        if (keyframes == null) {
            keyframes = new ArrayList<>();
            // Pairs by index up to the shorter list: 3 x keyframes and 2 y keyframes give 2
            // points.
            for (int i = 0; i < Math.min(x.size(), y.size()); i++) {
                Keyframe<Float> keyframeX = x.get(i);
                Keyframe<Float> keyframeY = y.get(i);
                // Timing and interpolator come from the x keyframe; the y keyframe supplies only
                // its values.
                keyframes.add(new Keyframe<>(point(keyframeX.startValue, keyframeY.startValue),
                        point(keyframeX.endValue, keyframeY.endValue), keyframeX.interpolator,
                        keyframeX.startProgress));
            }
        }
        return new Keyframes<>(keyframes);
    }

    private static PointF point(Float x, Float y) {
        // A missing value on either axis makes the point null rather than half filled.
        return x == null || y == null ? null : new PointF(x, y);
    }
}
