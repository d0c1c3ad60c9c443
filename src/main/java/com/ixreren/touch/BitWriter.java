/*
 * Bits are stored as '0' and '1' characters. Each write puts its most significant bit first, and
 * toString joins everything written so far.
 */
package com.ixreren.touch;

/**
 * Collects bits in the order they are written.
 */
final class BitWriter {
    private final StringBuilder bits = new StringBuilder();

    /**
     * Appends the lowest numBits bits of value, the highest of them first.
     */
    void writeBits(int value, int numBits) {
        // For example, writeBits(5, 4) appends "0101". With numBits 0 nothing is appended, and
        // bits of value above numBits are dropped.
        for (int i = numBits - 1; i >= 0; i--) {
            bits.append((value >> i & 1) == 1 ? '1' : '0');
        }
    }

    /**
     * The bits written so far, as a string of 0 and 1.
     */
    @Override
    public String toString() {
        return bits.toString();
    }
}
