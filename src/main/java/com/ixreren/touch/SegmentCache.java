/*
 * Keeps a singly linked stack of spare Segments under the class lock. recycle resets a segment's
 * pos and limit and pushes it; obtain pops the top one, or builds a new Segment when the stack is
 * empty. byteCount grows by Segment.SIZE for each kept segment. A push that would pass MAX_SIZE
 * drops the segment instead.
 */
package com.ixreren.touch;

/**
 * Keeps unused segments to hand out again, up to MAX_SIZE bytes of them. Only segments that own an
 * unshared array are kept.
 */
final class SegmentCache {

    static final long MAX_SIZE = 64 * 1024;

    /**
     * The kept segments, linked through next.
     */
    private static Segment next;

    private static long byteCount;

    private SegmentCache() {
    }

    /**
     * A kept segment, emptied, or a new one when none is kept.
     */
    static Segment obtain() {
        synchronized (SegmentCache.class) {
            if (next != null) {
                Segment result = next;
                next = result.next;
                result.next = null;
                byteCount -= Segment.SIZE;
                return result;
            }
        }
        // Built outside the lock, since a new segment touches no shared state.
        return new Segment();
    }

    /**
     * Takes back a segment that is linked to no other.
     */
    static void recycle(Segment segment) {
        if (segment.next != null || segment.prev != null) throw new IllegalArgumentException();
        if (segment.shared || !segment.owner) return;
        synchronized (SegmentCache.class) {
            if (byteCount + Segment.SIZE > MAX_SIZE) return;
            byteCount += Segment.SIZE;
            segment.pos = 0;
            segment.limit = 0;
            segment.next = next;
            next = segment;
        }
    }
}
