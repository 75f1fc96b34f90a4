package io.carty.bidad.sdk;

import java.io.Closeable;
import java.io.InputStream;

/**
 * The open value streams of one cache entry at the time it was read.
 */
public final class DiskCacheSnapshot implements Closeable {
    public final String key;
    public final InputStream[] streams;

    public DiskCacheSnapshot(String key, InputStream[] streams) {
        this.key = key;
        this.streams = streams;
    }

    @Override
    public void close() {
        for (InputStream stream : streams) {
            try {
                if (stream != null) {
                    stream.close();
                }
            } catch (Throwable ignored) {
                // nothing to do
            }
        }
    }
}
