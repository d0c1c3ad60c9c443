/*
 * Checks the media buffer, audio, animation and drawable classes one behaviour at a time, through
 * small hand-made inputs. pcm() builds a flipped ByteBuffer from byte values, bytes() drains one,
 * and convert() configures an AudioConverter for an encoding, feeds it one buffer and returns the
 * 16-bit output. segment() takes a Segment from SegmentCache and fills it with each index's low
 * byte up to the given size, so any byte shows where it came from. The segment tests build
 * circular lists by hand, pointing a head's next and prev at itself before splitting.
 */
package com.ixreren.touch;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.media.AudioAttributes;
import android.util.JsonReader;

import java.io.IOException;
import java.io.StringReader;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MediaBufferTest {
    /**
     * Encoding ids passed to AudioConverter.configure; 4 is none of them, and configure refuses
     * it.
     */
    private static final int PCM_8 = 3;
    private static final int PCM_16 = 2;
    private static final int PCM_24 = Integer.MIN_VALUE;
    private static final int PCM_32 = 1 << 30;
    /**
     * One second in nanoseconds, the base system time for the frame times.
     */
    private static final long CLOCK = 1_000_000_000L;

    @Test
    public void audioConverterMakes16BitPcmAndReportsItsState() throws AudioFormatException {
        AudioConverter converter = new AudioConverter();
        assertFalse(converter.isActive());
        // 8-bit samples are unsigned and become (s − 128) << 8, written little-endian: 0 gives
        // 0x8000 (0, −128), 0x80 gives 0, and 0xFF gives 0x7F00 (0, 127).
        assertArrayEquals(new byte[] {0, -128, 0, 0, 0, 127}, convert(converter, PCM_8, 0, 0x80, 0xFF));
        // 24-bit samples keep their two high bytes: 1,2,3 becomes 2,3 and 4,5,6 becomes 5,6.
        assertArrayEquals(new byte[] {2, 3, 5, 6}, convert(converter, PCM_24, 1, 2, 3, 4, 5, 6));
        assertEquals(2, converter.getOutputChannelCount());
        assertEquals(PCM_16, converter.getOutputEncoding());
        // configure returns true when the format changes, and false when the same format is set
        // again.
        assertTrue(converter.configure(44100, 2, PCM_32));
        assertFalse(converter.configure(44100, 2, PCM_32));
        converter.queueInput(pcm(1, 2, 3, 4));
        converter.queueEndOfStream();
        // The converter is not ended until the output queued before the end of stream has been
        // taken.
        assertFalse(converter.isEnded());
        // 32-bit samples also keep their two high bytes: 1,2,3,4 gives 3,4.
        assertArrayEquals(new byte[] {3, 4}, bytes(converter.getOutput()));
        assertTrue(converter.isEnded());
        assertThrows(AudioFormatException.class, () -> converter.configure(44100, 2, 4));
        // 16-bit input needs no conversion, so the converter goes inactive.
        assertTrue(converter.configure(44100, 2, PCM_16));
        assertFalse(converter.isActive());
    }

    @Test
    public void byteCursorReadsBigEndianValuesStringsAndCheckedPositions() {
        ByteCursor cursor = new ByteCursor(pcm(0x12, 0x34, 0xFF, 0xFE, 0xFF, 0xFF, 0xFF, 0xFF, 0, 1, 9, 9,
                'h', 'i', 0, 'o', 'k', 0x80, 0, 0, 0).array());
        // Big-endian: 0x12,0x34 reads as 0x1234, and then 0xFF,0xFE reads as −2 as a signed short.
        assertEquals(0x1234, cursor.readUnsignedShort());
        assertEquals(-2, cursor.readShort());
        assertEquals(4294967295L, cursor.readUnsignedInt());
        // Reads 0,1 as 1 and then skips the two 9s.
        assertEquals(1, cursor.readShortThenSkip());
        // Reads three bytes and drops the trailing nul.
        assertEquals("hi", cursor.readStringNoNul(3));
        assertEquals("ok", cursor.readUtf8(2));
        // 0x80,0,0,0 is negative, so this throws; remaining() of 0 shows the four bytes were
        // consumed before the check.
        assertThrows(IllegalStateException.class, cursor::readNonNegativeInt);
        assertEquals(0, cursor.remaining());
        // Stepping back four bytes rereads the same value as a plain int.
        cursor.skip(-4);
        assertEquals(Integer.MIN_VALUE, cursor.readInt());
        // The array holds 21 bytes, so position 22 is past its end, and skipping 22 back from 21
        // would go below zero.
        assertThrows(IllegalArgumentException.class, () -> cursor.setPosition(22));
        assertThrows(IllegalArgumentException.class, () -> cursor.skip(-22));
    }

    @Test
    public void segmentsSplitSharedOrCopiedCompactAndMoveBytes() {
        Segment head = segment(2000);
        head.next = head.prev = head;
        // At SHARE_MINIMUM bytes the split shares the array instead of copying it, and marks the
        // source as shared too.
        Segment shared = head.split(Segment.SHARE_MINIMUM);
        assertSame(head.data, shared.data);
        assertTrue(head.shared);
        Segment spare = new Segment();
        // A recycled segment is what the next obtain hands out, so the small split below reuses
        // it.
        SegmentCache.recycle(spare);
        // Below SHARE_MINIMUM the prefix is copied into a cache segment, and the byte check shows
        // its data came from head.
        Segment copied = head.split(10);
        assertSame(spare, copied);
        assertEquals(head.data[1025], copied.data[1]);
        // Each prefix goes in before head, so the list runs shared, copied, head.
        assertSame(copied, shared.next);

        Segment small = copied.push(segment(50));
        // compact moves the 50 bytes into the 10-byte predecessor, unlinks small and returns it to
        // the cache.
        small.compact();
        assertEquals(60, copied.limit - copied.pos);
        assertSame(head, copied.next);
        assertSame(small, SegmentCache.obtain());

        Segment sink = segment(8000);
        sink.pos = 3000;
        Segment source = segment(500);
        source.writeTo(sink, 500);
        // 500 bytes past an 8000 limit do not fit, so the sink's 5000 readable bytes are first
        // moved to offset 0. That gives pos 0 and limit 5000 + 500 = 5500, and the source is fully
        // read at pos 500.
        assertEquals(Arrays.asList(0, 5500, 500), Arrays.asList(sink.pos, sink.limit, source.pos));
        // sink.data[0] now holds the byte from old offset 3000, whose fill value was (byte) 3000.
        assertEquals((byte) 3000, sink.data[0]);
        assertEquals(source.data[0], sink.data[5000]);
    }

    @Test
    public void segmentsNeverWriteIntoAnArrayTheyDoNotOwn() {
        Segment only = segment(2000);
        only.next = only.prev = only;
        // A lone segment's prev is itself, so compact has nothing to merge into and throws.
        assertThrows(IllegalStateException.class, only::compact);
        Segment view = only.split(Segment.SHARE_MINIMUM);
        // view shares only's array, so writing into it throws instead of changing bytes that the
        // other segment still reads.
        assertThrows(IllegalArgumentException.class, () -> only.writeTo(view, 1));
        Segment next = view.push(segment(10));
        // The predecessor is shared, so compact leaves next in place rather than merging it.
        next.compact();
        assertSame(view, next.prev);
    }

    @Test
    public void frameSmootherCryptoDataAndAudioAttributesDefault() {
        FrameSmoother smoother = new FrameSmoother();
        smoother.start();
        // Six frames 10 to 12 ms apart come back unchanged, as CLOCK + us × 1000 nanoseconds.
        for (long us : new long[] {0, 10000, 21000, 30000, 40000, 52000}) {
            assertEquals(CLOCK + us * 1000, smoother.smoothFrameTime(us, CLOCK + us * 1000));
        }
        // The seventh frame, at 61 ms, comes back at 62.166666 ms after CLOCK rather than at 61
        // ms.
        assertEquals(CLOCK + 62_166_666, smoother.smoothFrameTime(61000, CLOCK + 61_000_000));
        // A system time that jumps to 170 ms while the frame time says 70 ms comes back unchanged,
        // and so does the next frame 10 ms later.
        assertEquals(CLOCK + 170_000_000, smoother.smoothFrameTime(70000, CLOCK + 170_000_000));
        assertEquals(CLOCK + 180_000_000, smoother.smoothFrameTime(80000, CLOCK + 180_000_000));

        TrackOutput.CryptoData crypto = new TrackOutput.CryptoData(1, new byte[] {1, 2}, 3, 4);
        // Equality compares the key bytes by content: two distinct arrays with the same bytes are
        // equal and hash alike, while one differing byte makes them unequal.
        assertEquals(crypto, new TrackOutput.CryptoData(1, new byte[] {1, 2}, 3, 4));
        assertEquals(crypto.hashCode(), new TrackOutput.CryptoData(1, new byte[] {1, 2}, 3, 4).hashCode());
        assertNotEquals(crypto, new TrackOutput.CryptoData(1, new byte[] {1, 3}, 3, 4));

        AudioAttributes attributes = AudioAttributesHolder.DEFAULT.toAudioAttributes();
        // The default is media usage with unknown content type, and the platform object is built
        // once and then reused.
        assertEquals(AudioAttributes.USAGE_MEDIA, attributes.getUsage());
        assertEquals(AudioAttributes.CONTENT_TYPE_UNKNOWN, attributes.getContentType());
        assertSame(attributes, AudioAttributesHolder.DEFAULT.toAudioAttributes());
    }

    @Test
    public void keyframeAnimationsInterpolateAndShapeParserReadsItsNames() throws IOException {
        Keyframe<Integer> keyframe = new Keyframe<>(10, 20, null, 0.25f);
        IntegerKeyframeAnimation ints = new IntegerKeyframeAnimation(Arrays.asList(keyframe, new Keyframe<>(20, 20, null, 0.75f)));
        // With no interpolator the value is linear: 10 + (20 − 10) × 0.5 = 15.
        assertEquals(15, ints.getValue(keyframe, 0.5f));
        List<Object> seen = new ArrayList<>();
        ints.interpolator = (interpolator, start, from, to, progress, min, max) -> {
            seen.addAll(Arrays.asList(start, from, to, progress, min, max));
            return 7;
        };
        assertEquals(7, ints.getValue(keyframe, 0.5f));
        // The callback receives the keyframe's start frame, its start and end values, the
        // progress, and the start frames of this keyframe and the next one (0.25 and 0.75).
        assertEquals(Arrays.<Object>asList(0.25f, 10, 20, 0.5f, 0.25f, 0.75f), seen);
        // A keyframe with no start value cannot be interpolated, so this throws.
        assertThrows(IllegalStateException.class, () -> ints.getValue(new Keyframe<>(null, 20, null, 0f), 0.5f));
        PointF start = new PointF(1, 2);
        // With no path, the start point itself is returned.
        assertSame(start, new PathKeyframeAnimation(new ArrayList<>()).getValue(new Keyframe<>(start, new PointF(), null, 0f), 0.5f));

        JsonReader reader = new JsonReader(new StringReader("{\"ty\":\"tr\",\"nm\":\"Box\",\"o\":{\"k\":[1,{\"a\":2}]},\"p\":{\"a\":0,"
                + "\"k\":[10,20]},\"s\":{\"k\":[50,80]},\"r\":{\"k\":[{\"t\":5,\"s\":[0],\"e\":[90]},{\"t\":10}]}}"));
        reader.beginObject();
        // The parser reads the fields of an object that is already open, and leaves the reader at
        // its end for endObject.
        ShapeData shape = ShapeDataParser.parse(reader, new ParseContext(0, 10));
        reader.endObject();
        assertEquals("Box", shape.name);
        // A position with "a":0 is static, so [10,20] becomes a single keyframe.
        assertEquals(new PointF(10, 20), shape.position.keyframes.get(0).startValue);
        // Scale is given in percent and stored as a fraction: 50 and 80 become 0.5 and 0.8.
        assertEquals(new PointF(0.5f, 0.8f), shape.scale.keyframes.get(0).startValue);
        Keyframe<Float> last = shape.rotation.keyframes.get(1);
        // Keyframe times map onto the ParseContext range 0 to 10, so t 5 becomes 0.5. The final
        // keyframe, which has only t, takes the previous end value 90 as both its start and end,
        // at progress 1.
        assertEquals(Arrays.asList(0.5f, 90f, 90f, 1f), Arrays.asList(shape.rotation.keyframes.get(0).startProgress,
                last.startValue, last.endValue, last.startProgress));
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void zeroBoundsDrawsNothingAndBitmapDrawableScalesKeepsItsStateAndFillsItsBounds() {
        RectF bounds = new RectF(1, 2, 3, 4);
        new ZeroBoundsDrawable(new AdKey(), new LayerSpec()).getBounds(bounds, new Matrix());
        // getBounds empties the rectangle it is given.
        assertEquals(new RectF(), bounds);
        Bitmap target = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        new ZeroBoundsDrawable(new AdKey(), new LayerSpec()).drawContent(new Canvas(target), new Matrix(), 255);
        // Nothing is drawn, so the corner pixel stays transparent.
        assertEquals(0, target.getPixel(3, 3));

        Bitmap red = Bitmap.createBitmap(2, 1, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        red.setHasAlpha(false);
        red.setDensity(160);
        BitmapDrawableCompat shared = new BitmapDrawableCompat(RuntimeEnvironment.getApplication().getResources(), red);
        // A 160-dpi bitmap shown at xxhdpi (480 dpi) scales threefold, so 2×1 becomes 6×3.
        assertEquals("6x3", shared.getIntrinsicWidth() + "x" + shared.getIntrinsicHeight());
        // mutate gives the new drawable its own state, so the alpha and filter set below leave the
        // shared one unchanged.
        Drawable own = shared.getConstantState().newDrawable().mutate();
        assertEquals(6, own.getIntrinsicWidth());
        own.setAlpha(100);
        own.setColorFilter(new PorterDuffColorFilter(Color.BLUE, PorterDuff.Mode.SRC_IN));
        // The shared drawable is opaque because its bitmap has no alpha, while alpha 100 makes the
        // copy translucent.
        assertEquals(PixelFormat.OPAQUE, shared.getOpacity());
        assertEquals(PixelFormat.TRANSLUCENT, own.getOpacity());
        assertEquals(Color.RED, draw(shared));
        // The copy's filter paints blue at partial alpha; forcing the alpha byte to full means
        // only the colour is compared.
        assertEquals(Color.BLUE, draw(own) | 0xFF000000);
    }

    private static int draw(Drawable drawable) {
        Bitmap target = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, 4, 4);
        drawable.draw(new Canvas(target));
        // The pixel at (3,3) lies inside the 4×4 bounds, so it shows whether the drawable filled
        // them.
        return target.getPixel(3, 3);
    }

    private static Segment segment(int size) {
        Segment segment = SegmentCache.obtain();
        // Fills from the current limit, so a cached segment's existing bytes are kept, and each
        // index holds its own low byte.
        for (; segment.limit < size; segment.limit++) {
            segment.data[segment.limit] = (byte) segment.limit;
        }
        return segment;
    }

    private static ByteBuffer pcm(int... values) {
        ByteBuffer buffer = ByteBuffer.allocate(values.length);
        for (int value : values) {
            buffer.put((byte) value);
        }
        // flip sets the limit to the bytes written and the position to 0, ready for reading.
        buffer.flip();
        return buffer;
    }

    private static byte[] bytes(ByteBuffer buffer) {
        byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);
        return bytes;
    }

    private static byte[] convert(AudioConverter converter, int encoding, int... samples) throws AudioFormatException {
        assertTrue(converter.configure(44100, 2, encoding));
        assertTrue(converter.isActive());
        ByteBuffer input = pcm(samples);
        converter.queueInput(input);
        // The converter must take the whole input buffer in one call.
        assertFalse(input.hasRemaining());
        return bytes(converter.getOutput());
    }
}
