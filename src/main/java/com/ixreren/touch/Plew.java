package com.ixreren.touch;

public interface Plew<Z> {
    Z getValue();

    int size();

    void reset();
}
