package com.ixreren.touch;

/**
 * The media data an extractor reads.
 */
public interface ExtractorInput {
}
