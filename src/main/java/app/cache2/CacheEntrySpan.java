package app.cache2;

import io.bidmachine.media3.datasource.cache.CacheSpan;

import java.io.File;

/**
 * A span of one CacheEntry: a cached byte range when it has a file, else a hole. Spans compare by
 * key, then position, so a TreeSet of them is ordered along the content.
 */
public final class CacheEntrySpan extends CacheSpan {
    public CacheEntrySpan(String key, long position, long length, long lastTouchTimestamp, File file) {
        super(key, position, length, lastTouchTimestamp, file);
    }
}
