/*
 * Declares an extractor contract whose sniff and read methods consume an ExtractorInput and may
 * throw IOException or InterruptedException.
 */
package com.ixreren.touch;

import java.io.IOException;

public interface StreamExtractor {

  void init();

  boolean sniff(ExtractorInput input) throws IOException, InterruptedException;

  void setSeekMap(SeekMap seekMap);

  void seek(long position, long timeUs);

  int read(ExtractorInput input, PositionHolder seekPosition)
      throws IOException, InterruptedException;
}
