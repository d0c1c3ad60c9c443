package com.ixreren.touch;

/**
 * A value an {@link AdStateMachine} creates and transforms.
 */
public interface StateValue<T> {
}
