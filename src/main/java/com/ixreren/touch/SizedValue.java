/*
 * Exposes a value, its size as an int, and a reset call.
 */
package com.ixreren.touch;

public interface SizedValue<Z> {
    Z getValue();

    int size();

    void reset();
}
