/*
 * Big-endian reader over a byte array with a read position and a limit. Multi-byte reads combine
 * bytes most significant first and advance position by the bytes they consume. The typed reads do
 * not consult limit; only setPosition, skip and setLimit range-check through Preconditions.
 */
package com.ixreren.touch;

import java.nio.charset.Charset;

/**
 * 有读取指针
 * <p>
 * 可以做Cursor，游标 与 Cursor不同的是，ByteCursor使用的字节数组
 */
public final class ByteCursor {

    private int position;
    public byte[] data;
    private int limit;

    /**
     * data stays null until reserve or wrap supplies an array.
     */
    public ByteCursor() {
    }

    public ByteCursor(int size) {
        this.data = new byte[size];
        this.limit = data.length;
    }

    public ByteCursor(byte[] buffer) {
        this.data = buffer;
        this.limit = data.length;
    }

    /**
     * Reuses the current array when it already holds newCapacity bytes; otherwise it allocates a
     * new zeroed array without copying the old contents. Either way limit becomes newCapacity and
     * position resets to 0, e.g. capacity 16 with reserve(8) keeps the array and gives limit 8.
     */
    public void reserve(int newCapacity) {
        byte[] buffer = capacity() < newCapacity ? new byte[newCapacity] : data;
        wrap(buffer, newCapacity);
    }

    public void wrap(byte[] buffer, int size) {
        this.data = buffer;
        this.limit = size;
        this.position = 0;
    }

    public void readBytes(byte[] buffer, int offset, int length) {
        System.arraycopy(data, position, buffer, offset, length);
        position += length;
    }

    /**
     * Masking with 0xff turns a signed byte such as -1 into 255.
     */
    public int readUnsignedByte() {
        return data[position++] & 0xff;
    }

    public int readUnsignedShort() {
        return ((data[position++] & 0xff) << 8)
                | (data[position++] & 0xff);
    }

    /**
     * Same bytes as readUnsignedShort, but the cast keeps the sign: 0xFF 0xFE gives -2 instead of
     * 65534.
     */
    public short readShort() {
        return (short) (((data[position++] & 0xff) << 8)
                | (data[position++] & 0xff));
    }

    /**
     * Each byte is widened to long before shifting, so a top byte of 0x80 yields 2147483648 rather
     * than a negative int.
     */
    public long readUnsignedInt() {
        return ((long) (data[position++] & 0xff) << 24)
                | ((long) (data[position++] & 0xff) << 16)
                | ((long) (data[position++] & 0xff) << 8)
                | (data[position++] & 0xff);
    }

    public int readInt() {
        return ((data[position++] & 0xff) << 24)
                | ((data[position++] & 0xff) << 16)
                | ((data[position++] & 0xff) << 8)
                | (data[position++] & 0xff);
    }

    public long readLong() {
        return ((long) (data[position++] & 0xff) << 56)
                | ((long) (data[position++] & 0xff) << 48)
                | ((long) (data[position++] & 0xff) << 40)
                | ((long) (data[position++] & 0xff) << 32)
                | ((long) (data[position++] & 0xff) << 24)
                | ((long) (data[position++] & 0xff) << 16)
                | ((long) (data[position++] & 0xff) << 8)
                | ((data[position++] & 0xff));
    }

    /**
     * Reads a two-byte big-endian value, then skips the next two bytes, so position advances by 4
     * in total.
     */
    public int readShortThenSkip() {
        int result = ((data[position++] & 0xff) << 8) | (data[position++] & 0xff);
        position += 2;
        return result;
    }

    /**
     * Rejects a value with the top bit set, e.g. a first byte of 0x80. When it throws, position
     * has already moved past the four bytes.
     */
    public int readNonNegativeInt() {
        int v = readInt();
        if (v < 0) {
            throw new IllegalStateException("Top bit not zero: " + v);
        }
        return v;
    }

    public long readNonNegativeLong() {
        long v = readLong();
        if (v < 0) {
            throw new IllegalStateException("Top bit not zero: " + v);
        }
        return v;
    }

    public double readDouble() {
        return Double.longBitsToDouble(readLong());
    }

    public String readUtf8(int length) {
        return readString(length, Charset.forName("UTF-8"));
    }

    public String readString(int length, Charset charset) {
        String result = new String(data, position, length, charset);
        position += length;
        return result;
    }

    /**
     * Consumes all length bytes but drops one trailing zero byte from the text, e.g. bytes
     * 'a','b','c',0 give "abc" with position advanced by 4. Zero length returns without touching
     * position.
     */
    public String readStringNoNul(int length) {
        if (length == 0) {
            return "";
        }
        int lastPosition = position + length - 1;
        // 末尾的 0 字节不计入字符串，但仍然跳过
        int stringLength = lastPosition < limit && data[lastPosition] == 0 ? length - 1 : length;
        // Decodes with the platform default charset, unlike readUtf8.
        String result = new String(data, position, stringLength);
        position += length;
        return result;
    }

    public void setLimit(int newLimit) {
        Preconditions.checkArgument(newLimit >= 0 && newLimit <= data.length);
        this.limit = newLimit;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int newPosition) {
        // Position may equal limit, which means nothing remains to read.
        Preconditions.checkArgument(newPosition >= 0 && newPosition <= limit);
        this.position = newPosition;
    }

    /**
     * A negative count moves backwards; setPosition still keeps the result within 0..limit.
     */
    public void skip(int count) {
        setPosition(position + count);
    }

    public int remaining() {
        return limit - position;
    }

    public int capacity() {
        // Zero for a cursor built with the no-argument constructor, whose data is still null.
        return data == null ? 0 : data.length;
    }

}
