/*
 * Holds a locked span as a position and a length; CacheEntry.isLocked treats length -1 as
 * open-ended.
 */
package app.cache2;

public final class LockedRange {
    public final long position;
    public final long length;

    public LockedRange(long pos, long len) {
        this.position = pos;
        this.length = len;
    }
}
