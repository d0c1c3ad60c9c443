/*
 * Contract for a PCM audio stage. configure rejects a format it cannot handle by throwing
 * AudioFormatException, and EMPTY_BUFFER is one shared, zero-capacity direct buffer in native byte
 * order for the case with no output.
 */
package com.ixreren.touch;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Processes PCM audio: configure it with the input format, queue input, take output.
 */
public interface AudioProcessor {

    /**
     * The buffer with nothing in it, handed out while there is no output.
     */
    ByteBuffer EMPTY_BUFFER = ByteBuffer.allocateDirect(0).order(ByteOrder.nativeOrder());

    /**
     * Returns whether the format changed, so the processor must be flushed before new input.
     */
    boolean configure(int sampleRate, int channelCount, int encoding) throws AudioFormatException;

    boolean isActive();

    int getOutputChannelCount();

    int getOutputEncoding();

    void queueInput(ByteBuffer inputBuffer);

    void queueEndOfStream();

    ByteBuffer getOutput();

    boolean isEnded();

    void clearOutput();

    void reset();
}
