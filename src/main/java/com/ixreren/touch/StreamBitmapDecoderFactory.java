/*
 * Builds one set of bitmap codecs per instance, and each getter returns the same object on every
 * call. The file decoder is an adapter around the stream decoder, so bitmaps read from files and
 * from streams go through one StreamBitmapDecoder with the same BitmapPool and DecodeOptions.
 */
package com.ixreren.touch;

import android.graphics.Bitmap;

import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapEncoder;

import java.io.File;
import java.io.InputStream;

/**
 * Provides the decoders and encoders for loading bitmaps from {@link InputStream InputStreams}.
 */
public class StreamBitmapDecoderFactory implements LoadProviderFactory<InputStream, Bitmap> {
  private final InputStreamEncoder sourceEncoder;
  private final StreamBitmapDecoder streamDecoder;
  private final BitmapEncoder bitmapEncoder;
  private final FileDecoderAdapter<Bitmap> fileDecoder;

  public StreamBitmapDecoderFactory(BitmapPool bitmapPool, DecodeOptions decodeOptions) {
    sourceEncoder = new InputStreamEncoder();
    streamDecoder = new StreamBitmapDecoder(bitmapPool, decodeOptions);
    bitmapEncoder = new BitmapEncoder();
    // Wraps the streamDecoder instance created above rather than building a second decoder.
    fileDecoder = new FileDecoderAdapter<>(streamDecoder);
  }

  @Override
  public ResourceDecoder<File, Bitmap> getFileDecoder() {
    return fileDecoder;
  }

  @Override
  public ResourceDecoder<InputStream, Bitmap> getStreamDecoder() {
    return streamDecoder;
  }

  @Override
  public Encoder<InputStream> getSourceProvider() {
    return sourceEncoder;
  }

  @Override
  public ResourceEncoder<Bitmap> getEncoder() {
    return bitmapEncoder;
  }
}
