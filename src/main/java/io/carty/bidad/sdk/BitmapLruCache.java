package io.carty.bidad.sdk;

/**
 * The image loader's memory cache of weakly held bitmaps, sized in bytes.
 */
public final class BitmapLruCache extends SimpleLruCache {
    public BitmapLruCache(int maxSize) {
        super(maxSize);
    }

    @Override
    public int sizeOf(String key, Object value) {
        return CacheSizeUtil.sizeOf(key, value);
    }
}
