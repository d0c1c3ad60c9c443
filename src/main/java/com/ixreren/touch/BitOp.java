/*
 * Chains are linked backward: each operation keeps only the one before it in previous, so a chain
 * is reached from its last link.
 */
package com.ixreren.touch;

/**
 * One operation of a chain; each writes its bits after those of the operation before it.
 */
abstract class BitOp {
    final BitOp previous;

    BitOp(BitOp previous) {
        this.previous = previous;
    }

    abstract void apply(BitWriter writer, byte[] values);
}
