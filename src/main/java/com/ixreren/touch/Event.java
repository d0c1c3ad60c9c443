package com.ixreren.touch;

/**
 * What a {@link Listener} is told of.
 */
public class Event {
}
