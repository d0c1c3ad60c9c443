/*
 * parse opens a property object and hands its "k" to parseKeyframes. parseKeyframes peeks at
 * tokens to tell a fixed value from keyframes. readValues and readNumbers collect floats, and a
 * Converter turns them into the target type. Keyframe frames become progress through
 * ParseContext.progressOf. Every object or array begun here is ended before returning, so the
 * caller's reader stays in step.
 */
package com.ixreren.touch;

import android.graphics.PointF;
import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads animated properties from Lottie JSON: an object whose "k" holds a fixed value or
 * keyframes.
 */
final class AnimatableValueParser {

    /**
     * Makes a value from the numbers read.
     */
    interface Converter<T> {
        T convert(float[] values);
    }

    /**
     * Takes only the first number, so [5, 7] reads as 5.
     */
    static final Converter<Float> FLOAT = values -> values[0];

    /**
     * A single number serves as both coordinates: [3] gives (3, 3), and [3, 4] gives (3, 4).
     */
    static final Converter<PointF> POINT =
            values -> new PointF(values[0], values.length > 1 ? values[1] : values[0]);

    private AnimatableValueParser() {
    }

    /**
     * Reads a scale, which Lottie gives in percent, as factors.
     */
    static Animatable parseAnimatable(JsonReader reader, ParseContext parseContext) throws IOException {
        // Percent to factor: [50, 200] becomes (0.5, 2.0), and [80] becomes (0.8, 0.8).
        return new Animatable(parse(reader, parseContext,
                values -> new PointF(values[0] / 100f, (values.length > 1 ? values[1] : values[0]) / 100f)));
    }

    static AnimatableValue parseValue(JsonReader reader, ParseContext parseContext) throws IOException {
        return new AnimatableValue(parse(reader, parseContext, FLOAT));
    }

    /**
     * Reads a property object's keyframes from its "k", skipping its other names.
     */
    static <T> List<Keyframe<T>> parse(JsonReader reader, ParseContext parseContext,
                                       Converter<T> converter) throws IOException {
        // Starts empty, so an object without "k" gives an empty list; a repeated "k" keeps the
        // last one read.
        List<Keyframe<T>> keyframes = new ArrayList<>();
        reader.beginObject();
        while (reader.hasNext()) {
            if (reader.nextName().equals("k")) {
                keyframes = parseKeyframes(reader, parseContext, converter);
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return keyframes;
    }

    /**
     * Reads a "k" value: a number or an array of numbers is one fixed keyframe; an array of objects
     * holds keyframes, each with its frame "t", start value "s" and end value "e". A keyframe
     * without "s" starts where the one before ends, and one without "e" ends where the next starts.
     */
    static <T> List<Keyframe<T>> parseKeyframes(JsonReader reader, ParseContext parseContext,
                                                Converter<T> converter) throws IOException {
        List<Keyframe<T>> keyframes = new ArrayList<>();
        // A bare number, such as "k": 30, gives one keyframe from 30 to 30 at progress 0 with no
        // interpolator.
        if (reader.peek() != JsonToken.BEGIN_ARRAY) {
            T value = converter.convert(readValues(reader));
            keyframes.add(new Keyframe<>(value, value, null, 0f));
            return keyframes;
        }
        reader.beginArray();
        // Peeking after the bracket tells a value array such as [10, 20] from a keyframe array
        // such as [{...}].
        if (reader.peek() != JsonToken.BEGIN_OBJECT) {
            T value = converter.convert(readNumbers(reader));
            keyframes.add(new Keyframe<>(value, value, null, 0f));
            reader.endArray();
            return keyframes;
        }
        // Three parallel lists with one slot per keyframe object. They are kept so the fill-in
        // pass below can look at the next keyframe's start.
        List<Float> frames = new ArrayList<>();
        List<float[]> starts = new ArrayList<>();
        List<float[]> ends = new ArrayList<>();
        while (reader.hasNext()) {
            // A keyframe without "t" sits at frame 0.
            float frame = 0f;
            float[] start = null;
            float[] end = null;
            reader.beginObject();
            while (reader.hasNext()) {
                switch (reader.nextName()) {
                    case "t":
                        frame = (float) reader.nextDouble();
                        break;
                    case "s":
                        start = readValues(reader);
                        break;
                    case "e":
                        end = readValues(reader);
                        break;
                    default:
                        reader.skipValue();
                }
            }
            reader.endObject();
            frames.add(frame);
            starts.add(start);
            ends.add(end);
        }
        reader.endArray();
        // For {t:0, s:[0]} then {t:10, s:[100]}, the first keyframe runs 0 to 100, its end taken
        // from the next start. The last runs 100 to 100, since with no "e" and no next keyframe it
        // keeps its own start.
        float[] previousEnd = null;
        for (int i = 0; i < frames.size(); i++) {
            // A missing start takes the previous end; a first keyframe without "s" keeps a null
            // start.
            float[] start = starts.get(i) != null ? starts.get(i) : previousEnd;
            float[] next = i + 1 < frames.size() ? starts.get(i + 1) : null;
            // The end falls back in order: its own "e", then the next keyframe's "s", then its own
            // start.
            float[] end = ends.get(i) != null ? ends.get(i) : next != null ? next : start;
            previousEnd = end;
            // A null array stays a null value and never reaches the converter.
            keyframes.add(new Keyframe<>(start == null ? null : converter.convert(start),
                    end == null ? null : converter.convert(end), null,
                    parseContext.progressOf(frames.get(i))));
        }
        return keyframes;
    }

    /**
     * Reads a number, or an array of numbers, skipping anything else in the array.
     */
    private static float[] readValues(JsonReader reader) throws IOException {
        // A lone number becomes a one-element array, so converters always get an array.
        if (reader.peek() == JsonToken.NUMBER) {
            return new float[]{(float) reader.nextDouble()};
        }
        reader.beginArray();
        float[] values = readNumbers(reader);
        reader.endArray();
        return values;
    }

    /**
     * Reads the rest of an array that has been begun, keeping its numbers.
     */
    private static float[] readNumbers(JsonReader reader) throws IOException {
        // Nested values are skipped whole, so [1, [2], 3] gives {1, 3}.
        List<Float> numbers = new ArrayList<>();
        while (reader.hasNext()) {
            if (reader.peek() == JsonToken.NUMBER) {
                numbers.add((float) reader.nextDouble());
            } else {
                reader.skipValue();
            }
        }
        float[] values = new float[numbers.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = numbers.get(i);
        }
        return values;
    }
}
