package com.ixreren.touch;

/**
 * Receives the data an {@link AdBase} sends.
 */
public interface BaseDataSender {
}
