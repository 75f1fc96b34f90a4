package io.carty.bidad.sdk;

import java.io.File;

/**
 * One key of the disk cache: its value lengths, whether a clean copy exists and the editor
 * writing it now.
 */
public final class CacheEntry {
    public final DiskCache cache;
    public final String key;
    public final long[] lengths;
    public boolean readable;
    public CacheEditor currentEditor;

    public CacheEntry(DiskCache cache, String key) {
        this.cache = cache;
        this.key = key;
        this.lengths = new long[cache.valueCount];
    }

    public File getCleanFile(int index) {
        return new File(cache.directory, key + "." + index);
    }

    public File getDirtyFile(int index) {
        return new File(cache.directory, key + "." + index + ".tmp");
    }

    public String lengthsText() {
        StringBuilder builder = new StringBuilder();
        for (long length : lengths) {
            builder.append(' ').append(length);
        }
        return builder.toString();
    }
}
