/*
 * Holds one fixed bit field, the low length bits of start; apply writes it through the writer and
 * ignores values.
 */
package com.ixreren.touch;

final class BitRangeOp extends BitOp {

    private final short start;
    private final short length;

    BitRangeOp(BitOp previous, int start, int length) {
        super(previous);
        this.start = (short) start;
        this.length = (short) length;
    }

    @Override
    void apply(BitWriter writer, byte[] values) {
        writer.writeBits(start, length);
    }

    @Override
    public String toString() {
        // Setting bit length keeps leading zeros: start 5, length 4 gives 10101, then dropping the
        // first digit prints <0101>.
        int brk = 1 << length;
        int val = (brk | start & brk - 1);
        return '<' + Integer.toBinaryString(val | brk).substring(1) + '>';
    }

}
