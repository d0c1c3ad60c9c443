/*
 * A checked exception whose message gives the rejected sample rate, channel count and encoding
 * code, so callers must catch or declare it.
 */
package com.ixreren.touch;

/**
 * Thrown when an audio processor cannot handle an input format.
 */
public class AudioFormatException extends Exception {

    public AudioFormatException(int sampleRate, int channelCount, int encoding) {
        super("Unhandled format: " + sampleRate + " Hz, " + channelCount + " channels, encoding "
                + encoding);
    }
}
