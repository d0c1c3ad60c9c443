package com.ixreren.touch;

/**
 * The options a value factory creates its value with.
 */
public final class Options {
}
