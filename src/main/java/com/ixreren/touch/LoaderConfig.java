package com.ixreren.touch;

/**
 * Settings of an {@link AdLoader}.
 */
public class LoaderConfig {
}
