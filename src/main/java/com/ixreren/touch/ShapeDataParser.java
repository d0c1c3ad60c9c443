/*
 * Walks the keys of one shapes object, sends each known key to the parser for its type and skips
 * the rest, then builds a ShapeData from whatever was found.
 */
package com.ixreren.touch;

import android.graphics.PointF;
import android.util.JsonReader;

import java.io.IOException;

/**
 * 解析 shapes 中带 nm、p、s、r 字段的对象
 */
class ShapeDataParser {

    /**
     * The reader must already be inside an object. It reads names until hasNext is false but never
     * calls endObject, so the caller must. Missing keys stay null, and for a duplicate key the
     * last value wins.
     */
    static ShapeData parse(
            JsonReader reader, ParseContext parseContext) throws IOException {

        String name = null;

        Keyframes<PointF,PointF> position = null;
        Animatable scale = null;
        AnimatableValue rotation = null;

        while (reader.hasNext()) {

            // A switch on strings compares with equals, so keys must match exactly, case included:
            // "P" is skipped like any unknown key.
            switch (reader.nextName()) {

                case "nm":
                    name = reader.nextString();
                    break;

                case "p":
                    // Position is read as a split path, while scale and rotation go through
                    // AnimatableValueParser; each call consumes its whole value.
                    position = AnimatablePathValueParser.parseSplitPath(reader,parseContext);
                    break;

                case "s":
                    scale = AnimatableValueParser.parseAnimatable(reader,parseContext);
                    break;

                case "r":
                    rotation = AnimatableValueParser.parseValue(reader,parseContext);
                    break;

                // Unknown values must be skipped, or the next nextName call fails.
                default:
                    reader.skipValue();

            }

        }

        return  new ShapeData(name,position,scale,rotation);

    }
}
