package com.ixreren.touch;

import android.media.AudioFormat;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * An {@link AudioProcessor} that converts 8-bit, 24-bit and 32-bit integer PCM input to 16-bit
 * integer PCM.
 */
/* package */ final class AudioConverter implements AudioProcessor {

  private int channelCount;
  private int sampleRate;
  private ByteBuffer buffer;
  private ByteBuffer outputBuffer;

  private boolean inputEnded;

  // 3 = 8-bit, 2 = 16-bit, Integer.MIN_VALUE = 24-bit, 1073741824 = 32-bit PCM; 0 = unset.
  private int encoding;

  /**
   * Creates a new PCM converter.
   */
  public AudioConverter() {
    sampleRate = -1;
    channelCount = -1;
    encoding = AudioFormat.ENCODING_INVALID;
    buffer = EMPTY_BUFFER;
    outputBuffer = EMPTY_BUFFER;
  }

  @Override
  public boolean configure(int sampleRate, int channelCount, int encoding)
      throws AudioFormatException {
    if (encoding != AudioFormat.ENCODING_PCM_8BIT
        && encoding != AudioFormat.ENCODING_PCM_16BIT
        && encoding != Integer.MIN_VALUE
        && encoding != 1073741824) {
      throw new AudioFormatException(sampleRate, channelCount, encoding);
    }
    if (this.sampleRate == sampleRate && this.channelCount == channelCount
        && this.encoding == encoding) {
      return false;
    }
    this.sampleRate = sampleRate;
    this.channelCount = channelCount;
    this.encoding = encoding;
    if (encoding == AudioFormat.ENCODING_PCM_16BIT) {
      buffer = EMPTY_BUFFER;
    }
    return true;
  }

  @Override
  public boolean isActive() {
    return encoding != AudioFormat.ENCODING_INVALID && encoding != AudioFormat.ENCODING_PCM_16BIT;
  }

  @Override
  public int getOutputChannelCount() {
    return channelCount;
  }

  @Override
  public int getOutputEncoding() {
    return AudioFormat.ENCODING_PCM_16BIT;
  }

  @Override
  public void queueInput(ByteBuffer inputBuffer) {
    // Prepare the output buffer.
    int position = inputBuffer.position();
    int limit = inputBuffer.limit();
    int size = limit - position;

    int resampledSize;
    switch (encoding) {
      case AudioFormat.ENCODING_PCM_8BIT:
        resampledSize = size * 2;
        break;
      case Integer.MIN_VALUE:
        resampledSize = (size / 3) * 2;
        break;
      case 1073741824:
        resampledSize = size / 2;
        break;
      case AudioFormat.ENCODING_PCM_16BIT:
      default:
        // Never happens.
        throw new IllegalStateException();
    }

    if (buffer.capacity() < resampledSize) {
      buffer = ByteBuffer.allocateDirect(resampledSize).order(ByteOrder.nativeOrder());
    } else {
      ((Buffer) buffer).clear();
    }

    // Resample the little endian input and update the input/output buffers.
    switch (encoding) {
      case AudioFormat.ENCODING_PCM_8BIT:
        // 8->16 bit resampling. Shift each byte from [0, 256) to [-128, 128) and scale up.
        for (int i = position; i < limit; i++) {
          buffer.put((byte) 0);
          buffer.put((byte) ((inputBuffer.get(i) & 0xFF) - 128));
        }
        break;
      case Integer.MIN_VALUE:
        // 24->16 bit resampling. Drop the least significant byte.
        for (int i = position; i < limit; i += 3) {
          buffer.put(inputBuffer.get(i + 1));
          buffer.put(inputBuffer.get(i + 2));
        }
        break;
      case 1073741824:
        // 32->16 bit resampling. Drop the two least significant bytes.
        for (int i = position; i < limit; i += 4) {
          buffer.put(inputBuffer.get(i + 2));
          buffer.put(inputBuffer.get(i + 3));
        }
        break;
      case AudioFormat.ENCODING_PCM_16BIT:
      default:
        // Never happens.
        throw new IllegalStateException();
    }

    // Advance the input buffer.
    ((Buffer) inputBuffer).position(inputBuffer.limit());

    // Set up the output buffer ready for the processor.
    ((Buffer) buffer).flip();
    outputBuffer = buffer;
  }

  @Override
  public void queueEndOfStream() {
    inputEnded = true;
  }

  @Override
  public ByteBuffer getOutput() {
    ByteBuffer outputBuffer = this.outputBuffer;
    this.outputBuffer = EMPTY_BUFFER;
    return outputBuffer;
  }

  @Override
  public boolean isEnded() {
    return inputEnded && outputBuffer == EMPTY_BUFFER;
  }

  @Override
  public void clearOutput() {
    outputBuffer = EMPTY_BUFFER;
    inputEnded = false;
  }

  @Override
  public void reset() {
    clearOutput();
    buffer = EMPTY_BUFFER;
    channelCount = sampleRate = -1;
    encoding = AudioFormat.ENCODING_INVALID;
  }

}
