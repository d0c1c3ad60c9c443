package com.ixreren.touch;

/**
 * Owns the tasks a continuation follows.
 */
public interface TaskOwner {
}
