/*
 * Checks the image loading classes one behaviour at a time, on real images made in the test: a
 * blank 3×2 PNG from Android's encoder and a 3×2 indexed GIF from ImageIO. When a loader needs a
 * File, the bytes are written to one cache file. Every test shares a 1 MiB LruBitmapPool, which
 * decoders draw from and recycled frames return to. imageFactory() assembles an ImageLoaderFactory
 * from a StreamBitmapDecoderFactory and a GIF encoder that copies the drawable's data. This lets
 * pair decoding and encoding be checked without any GIF decoding.
 */
package com.ixreren.touch;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.gifdecoder.GifHeaderParser;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.resource.UnitTransformation;
import com.bumptech.glide.load.resource.bitmap.BitmapEncoder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImagePipelineTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * A 1 MiB limit, far above the 24 bytes of a 3×2 ARGB frame, so a recycled frame is kept
     * rather than evicted.
     */
    private final LruBitmapPool pool = new LruBitmapPool(1 << 20);

    @Test
    public void streamFactoryDecodesThePngFromStreamAndFileAndWritesItOut() throws IOException {
        byte[] png = png();
        // One factory supplies the stream decoder, file decoder, source writer and encoder used
        // below, all over the same pool.
        StreamBitmapDecoderFactory factory = new StreamBitmapDecoderFactory(pool, DecodeOptions.PREFER_ARGB_8888);
        Resource<Bitmap> decoded = factory.getStreamDecoder().decode(new ByteArrayInputStream(png), 0, 0);
        assertSize(3, 2, decoded.get());
        // The file decoder reads the same PNG bytes back from the cache file.
        assertSize(3, 2, factory.getFileDecoder().decode(file(png), 0, 0).get());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        assertTrue(factory.getSourceProvider().write(new ByteArrayInputStream(png), out));
        // The source provider copies the stream unchanged, so the output equals the input PNG byte
        // for byte.
        assertArrayEquals(png, out.toByteArray());
        out.reset();
        // The encoder compresses the decoded bitmap again. The check decodes that result rather
        // than comparing bytes, so only the image's size is tested.
        assertTrue(factory.getEncoder().encode(decoded, out));
        assertSize(3, 2, BitmapFactory.decodeByteArray(out.toByteArray(), 0, out.size()));
    }

    @Test
    public void imageFactoryDecodesThePngIntoAPairAndWritesTheBitmapOrTheGifData() throws IOException {
        ImageLoaderFactory factory = imageFactory();
        // The Provider's file decoder is null, so the file decoder here is ImageLoaderFactory's
        // own; a PNG gives a pair holding only a bitmap.
        ResourcePair pair = factory.getFileDecoder().decode(file(png()), 0, 0).get();
        assertNull(pair.getDrawableResource());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // With a bitmap present, the encoder writes it as an image, which is checked by decoding
        // it back to 3×2.
        assertTrue(factory.getEncoder().encode(pair, out));
        assertSize(3, 2, BitmapFactory.decodeByteArray(out.toByteArray(), 0, out.size()));
        byte[] gif = gif();
        out.reset();
        GifDrawable drawable = gifDrawable(gif, pair.getBitmapResource().get());
        // A pair with no bitmap and a GIF drawable goes through the GIF encoder, which here writes
        // the drawable's data, so the output equals the GIF bytes.
        assertTrue(factory.getEncoder().encode(new ResourcePair(null, new GifDrawableResource(drawable)), out));
        assertArrayEquals(gif, out.toByteArray());
        // The id joins the bitmap encoder's id with the GIF encoder's "gif", in that order.
        assertEquals(new BitmapEncoder().getId() + "gif", factory.getEncoder().getId());
    }

    @Test
    public void gifFrameIsDecodedWithThePoolTransformedWhenChangedAndCounted() throws IOException {
        byte[] gif = gif();
        GifFrameSource source = new GifFrameSource(new BitmapPoolAdapter(pool));
        // The header is parsed from the same bytes that are passed as data, and advance moves to
        // the first frame before it is decoded.
        source.setData(new GifHeaderParser().setData(gif).parseHeader(), gif);
        source.advance();
        Resource<Bitmap> frame = new GifFrameDecoder(pool).decode(source, 0, 0);
        Bitmap bitmap = frame.get();
        assertSize(3, 2, bitmap);
        // Recycling hands the bitmap to the pool, so asking the pool for the same size and config
        // returns that very instance.
        frame.recycle();
        assertSame(bitmap, pool.get(3, 2, bitmap.getConfig()));

        GifDrawableResource resource = new GifDrawableResource(gifDrawable(gif, bitmap));
        // The size counts the GIF data plus the first frame at 4 bytes per ARGB_8888 pixel:
        // gif.length + 3 × 2 × 4 = gif.length + 24.
        assertEquals(gif.length + 3 * 2 * 4, resource.getSize());
        // A transformation that changes nothing leaves the resource itself in place.
        assertSame(resource, new GifFrameTransformation(UnitTransformation.<Bitmap>get(), pool).transform(resource, 3, 2));
        // CenterCrop to 2×2 gives a new drawable whose first frame is cropped but whose GIF data
        // is the same array.
        GifDrawable cropped = new GifFrameTransformation(new CenterCrop(pool), pool).transform(resource, 2, 2).get();
        assertSize(2, 2, cropped.getFirstFrame());
        assertSame(gif, cropped.getData());
    }

    @Test
    public void loadersFetcherCachesAndLazyValueDoTheirPart() throws IOException {
        File file = file(png());
        List<Object> asked = new ArrayList<>();
        ModelRegistry registry = new ModelRegistry(app);
        // The registered loader records each Uri it is asked for and returns null, so only the
        // model that reaches it is checked.
        registry.register(Uri.class, InputStream.class, new ResourceFactory<Uri, InputStream>() {
            @Override public ModelLoader<Uri, InputStream> build(Context context, ModelRegistry modelRegistry) {
                return (uri, width, height) -> { asked.add(uri); return null; };
            }
            @Override public void release() { }
        });
        // FileStreamLoader passes the file on as Uri.fromFile(file) to the Uri loader registered
        // above.
        new FileStreamLoader.Factory().build(app, registry).load(file, 1, 1);
        URL url = file.toURI().toURL();
        // The inner loader records its model's toURL(), so the list shows that the URL arrives
        // intact.
        new UrlModelLoader<InputStream>((model, width, height) -> { asked.add(model.toURL()); return null; }).load(url, 1, 1);
        assertEquals(Arrays.asList(Uri.fromFile(file), url), asked);

        AssetFileFetcher fetcher = new AssetFileFetcher(app, Uri.fromFile(file));
        // For a file Uri, loadData opens a ParcelFileDescriptor whose stat size matches the file's
        // length.
        ParcelFileDescriptor descriptor = (ParcelFileDescriptor) fetcher.loadData();
        assertEquals(file.length(), descriptor.getStatSize());
        // cleanup closes the descriptor, which leaves its FileDescriptor invalid.
        fetcher.cleanup();
        assertFalse(descriptor.getFileDescriptor().valid());

        int[] calls = {0};
        // NullLoader reports through the callback exactly once, taking calls from 0 to 1.
        new NullLoader().load(app, null, () -> calls[0]++);
        assertEquals(1, calls[0]);
        assertNull(new NullDiskCache().getFile(NoOpDigestUpdater.getInstance()));
        Bitmap refused = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        // Glide's BitmapPoolAdapter keeps nothing, so this adapter recycles the bitmap that pool
        // refuses.
        new BitmapPoolAdapter(new com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter()).put(refused);
        assertTrue(refused.isRecycled());
        // The factory runs only once across construction and both gets: calls goes from 1 to 2,
        // and both gets return the same value.
        LazyValue<Object> lazy = new LazyValue<>(options -> calls[0]++, new Options());
        assertSame(lazy.get(), lazy.get());
        assertEquals(2, calls[0]);
    }

    @Test
    public void imageFactoryGivesNothingForDataThatIsNoImage() throws IOException {
        // Eight zero bytes are no image, and the decoder returns null rather than throwing.
        assertNull(imageFactory().getStreamDecoder().decode(new ImageVideoSource(new ByteArrayInputStream(new byte[8])), 0, 0));
    }

    private static void assertSize(int width, int height, Bitmap bitmap) {
        // Comparing "WxH" strings puts both dimensions in one failure message.
        assertEquals(width + "x" + height, bitmap.getWidth() + "x" + bitmap.getHeight());
    }

    private static byte[] png() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A blank bitmap; PNG is lossless, so the quality value has no effect.
        Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** Glide's GIF drawable over the given data, showing the given first frame. */
    private GifDrawable gifDrawable(byte[] gif, Bitmap firstFrame) {
        GifDecoder.BitmapProvider frames = new GifDecoder.BitmapProvider() {
            // Each frame is a new bitmap, and release keeps nothing, so no frame is ever reused.
            @Override public Bitmap obtain(int width, int height, Bitmap.Config config) { return Bitmap.createBitmap(width, height, config); }
            @Override public void release(Bitmap bitmap) { }
        };
        // The drawable's size is the first frame's size, and its header comes from parsing the
        // same data.
        return new GifDrawable(app, frames, pool, UnitTransformation.<Bitmap>get(), firstFrame.getWidth(), firstFrame.getHeight(),
                new GifHeaderParser().setData(gif).parseHeader(), gif, firstFrame);
    }

    private static byte[] gif() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // An indexed 3×2 image, the same size as the PNG, so both kinds are checked against 3×2.
        ImageIO.write(new BufferedImage(3, 2, BufferedImage.TYPE_BYTE_INDEXED), "gif", out);
        return out.toByteArray();
    }

    private File file(byte[] data) throws IOException {
        // Every call writes the same cache file, so a later call overwrites the bytes of an
        // earlier one.
        File file = new File(app.getCacheDir(), "image");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        }
        return file;
    }

    /**
     * ImageLoaderFactory over the two factories its caller hands in: bitmaps decoded by a
     * StreamBitmapDecoderFactory from the source's stream, and GIFs written out as their data.
     */
    private ImageLoaderFactory imageFactory() {
        StreamBitmapDecoderFactory bitmaps = new StreamBitmapDecoderFactory(pool, DecodeOptions.PREFER_ARGB_8888);
        ResourceDecoder<ImageVideoSource, Bitmap> sources = new ResourceDecoder<ImageVideoSource, Bitmap>() {
            @Override public Resource<Bitmap> decode(ImageVideoSource source, int width, int height) throws IOException {
                // Decodes only the source's stream, passing width and height through unchanged.
                return bitmaps.getStreamDecoder().decode(source.getStream(), width, height);
            }
            @Override public String getId() { return bitmaps.getStreamDecoder().getId(); }
        };
        ResourceEncoder<GifDrawable> gifData = new ResourceEncoder<GifDrawable>() {
            @Override public boolean encode(Resource<GifDrawable> gif, OutputStream os) {
                // Writes the drawable's raw GIF data through InputStreamEncoder, so the output is
                // exactly those bytes.
                return new InputStreamEncoder().write(new ByteArrayInputStream(gif.get().getData()), os);
            }
            @Override public String getId() { return "gif"; }
        };
        // The GIF provider has no decoder, so nothing built here decodes a GIF; the bitmap
        // provider supplies the stream decoder and the factory's encoder.
        return new ImageLoaderFactory(new Provider<>(sources, bitmaps.getEncoder()), new Provider<InputStream, GifDrawable>(null, gifData), pool);
    }

    private static class Provider<T, Z> implements LoadProviderFactory<T, Z> {
        private final ResourceDecoder<T, Z> decoder;
        private final ResourceEncoder<Z> encoder;

        Provider(ResourceDecoder<T, Z> decoder, ResourceEncoder<Z> encoder) {
            this.decoder = decoder;
            this.encoder = encoder;
        }

        /**
         * Only the stream decoder and the encoder are given; the file decoder and source provider
         * are null.
         */
        @Override public ResourceDecoder<File, Z> getFileDecoder() { return null; }
        @Override public ResourceDecoder<T, Z> getStreamDecoder() { return decoder; }
        @Override public Encoder<T> getSourceProvider() { return null; }
        @Override public ResourceEncoder<Z> getEncoder() { return encoder; }
    }
}
