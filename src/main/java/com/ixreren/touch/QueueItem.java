package com.ixreren.touch;

/**
 * An entry of an {@link ItemQueue}.
 */
public class QueueItem {
}
