/*
 * Holds an immutable position, limit and shared flag, all set once by the constructor.
 */
package buffer;

public final class BufferSegment {

    public final int pos;
    public final boolean shared;
    public final int limit;

    public BufferSegment(int pos, boolean shared, int limit) {
        this.pos = pos;
        this.shared = shared;
        this.limit = limit;
    }
}
