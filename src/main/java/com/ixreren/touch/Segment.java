package com.ixreren.touch;

/**
 * A segment of a buffer.
 * <p>
 * Each segment in a buffer is a circularly-linked list node referencing the following and
 * preceding segments in the buffer.
 * <hr/>
 * 表示缓存中的一块数据段。每个数据段都是一个循环链表的节点
 */
final class Segment {

    /**
     * The size of all segments in bytes.
     */
    static final int SIZE = 8192;

    /**
     * Segments will be shared when doing so avoids {@code arraycopy()} of this many bytes.
     */
    static final int SHARE_MINIMUM = 1024;

    /**
     * 数据
     */
    final byte[] data;

    /**
     * data 的 检索起始位置 The next byte of application data byte to read in this segment.
     */
    int pos;

    /**
     *
     * 数据限制位置
     * The first byte of available data ready to be written to.
     */
    int limit;

    /**
     * True if other segments use the same byte array.
     */
    boolean shared;

    /**
     * True if this segment owns the byte array and can append to it, extending {@code limit}.
     */
    boolean owner;

    /**
     * Next segment in a linked or circularly-linked list.
     */
    Segment next;

    /**
     * Previous segment in a circularly-linked list.
     */
    Segment prev;


    /**
     * A fresh segment owns an unshared SIZE-byte array, so it can be appended to and compacted
     * into.
     */
    Segment() {
        this.data = new byte[SIZE];
        this.owner = true;
        this.shared = false;
    }

    /**
     * Marking the source as shared keeps writeTo from shifting bytes under this copy, which reads
     * the same array.
     */
    Segment(Segment shareFrom) {
        this(shareFrom.data, shareFrom.pos, shareFrom.limit);
        shareFrom.shared = true;
    }

    /**
     * A view over an outside array never owns it, so writeTo and compact never write into it.
     */
    Segment(byte[] data, int pos, int limit) {
        this.data = data;
        this.pos = pos;
        this.limit = limit;
        this.owner = false;
        this.shared = true;
    }

    /**
     * Returns the next segment in the list.
     */
    public Segment pop() {
        // next must be read before unlinking. The result is null when this was the only node.
        Segment result = this.next != this ? next : null;
        this.prev.next = next;
        this.next.prev = prev;
        next = null;
        prev = null;

        return result;
    }

    /**
     * Appends a segment after this one, and returns it.
     * 追加一个段并返回。
     */
    public Segment push(Segment segment) {
        // segment.next must take the old this.next before this.next is overwritten.
        segment.prev = this;
        segment.next = this.next;
        this.next.prev = segment;
        this.next = segment;
        return segment;
    }

    /**
     * 分割字节数<字节数组>
     *
     * Splits this head of a circularly-linked list into two segments. The first segment contains the
     * data in {@code [pos..pos+byteCount)}. The second segment contains the data in
     * {@code [pos+byteCount..limit)}.
     * 将循环链接列表的头部分为两段。第一段包含数据<pos..pos+byteCount)，第二段包含数据<pos+byteCount..limit>
     * <p>
     * Returns the new head of the circularly-linked list.
     *
     *返回一个循环链接列表的头
     */
    public Segment split(int byteCount) {
        // byteCount must be between 1 and limit - pos.
        if (byteCount <= 0 || byteCount > limit - pos) throw new IllegalArgumentException();

        Segment prefix;

        // Only share segments when the copy will be large.
        if (byteCount >= SHARE_MINIMUM) {
            // Here split(1024) shares the array, while split(1023) copies 1023 bytes into a cached
            // segment.
            prefix = new Segment(this);
        } else {
            prefix = SegmentCache.obtain();
            System.arraycopy(data, this.pos, prefix.data, 0, byteCount);
        }

        prefix.limit = prefix.pos + byteCount;
        this.pos += byteCount;
        // The prefix is inserted before this node, so it becomes the new head. This node keeps the
        // rest.
        this.prev.push(prefix);
        return prefix;
    }

    /**
     * This will copy data so that segments can be recycled.
     * 这将拷贝数据,以便可以回收数据段。
     */
    public void compact() {
        if (prev == this) throw new IllegalStateException();
        if (!prev.owner) return; // 别人的内存

        int byteCount = limit - pos;
        // Example with prev unshared, pos 1000 and limit 8000: free space is 192 + 1000 = 1192
        // bytes, counting the front space that writeTo can reclaim.
        int availableByteCount = SIZE - prev.limit + (prev.shared ? 0 : prev.pos);
        if (byteCount > availableByteCount) return; // 空间不够

        writeTo(prev, byteCount); // 拷贝到前面的数据段
        // This runs only after the bytes have moved into prev. The segment is then unlinked and
        // recycled.
        pop();
        SegmentCache.recycle(this);
    }

    /**
     * Moves {@code byteCount} bytes from this segment to {@code sink}.
     */
    public void writeTo(Segment sink, int byteCount) {
        // The sink must own its array.
        if (!sink.owner) throw new IllegalArgumentException();
        if (sink.limit + byteCount > SIZE) {
            // 多了
            if (sink.shared) throw new IllegalArgumentException();   // 这是只读内存
            if (sink.limit + byteCount - sink.pos > SIZE) throw new IllegalArgumentException(); // 一个内存放不下数据
            // Example with pos 3000, limit 8000 and 500 incoming bytes: 5000 bytes shift to index
            // 0, so limit becomes 5000 and then 5500.
            System.arraycopy(sink.data, sink.pos, sink.data, 0, sink.limit - sink.pos);
            sink.limit -= sink.pos;
            sink.pos = 0;
        }

        System.arraycopy(this.data, pos, sink.data, sink.limit, byteCount); // copy数据,push数据
        sink.limit += byteCount;
        this.pos += byteCount;
    }

}
