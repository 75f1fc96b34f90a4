/* Stand-in for BidMachine's bundled media3 (io.bidmachine.media3.datasource.cache.CacheSpan); not served here. A byte range of one cache key: cached when it has a file, else a hole; length -1 means open-ended. Ordered by key, then position. */
package io.bidmachine.media3.datasource.cache;

import java.io.File;

public class CacheSpan implements Comparable<CacheSpan> {
    public final String key;
    public final long position;
    public final long length;
    public final boolean isCached;
    public final File file;
    public final long lastTouchTimestamp;

    public CacheSpan(String key, long position, long length, long lastTouchTimestamp, File file) {
        this.key = key;
        this.position = position;
        this.length = length;
        this.isCached = file != null;
        this.file = file;
        this.lastTouchTimestamp = lastTouchTimestamp;
    }

    public boolean isOpenEnded() {
        return length == -1;
    }

    public boolean isHoleSpan() {
        return !isCached;
    }

    @Override
    public int compareTo(CacheSpan other) {
        if (!key.equals(other.key)) {
            return key.compareTo(other.key);
        }
        return Long.compare(position, other.position);
    }
}
