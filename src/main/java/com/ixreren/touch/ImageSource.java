package com.ixreren.touch;

/**
 * Where an image comes from.
 */
public interface ImageSource {
}
