/*
 * Holds two immutable long offsets, start and end, and does not check that start comes before end.
 */
package app.cache2;

public final class ByteRange {
    public final long start;
    public final long end;

    public ByteRange(long start, long end) {
        this.start = start;
        this.end = end;
    }
}
