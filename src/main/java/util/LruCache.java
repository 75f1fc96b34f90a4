package util;

/**
 * Glide's size-bounded LruCache under the name the loaders use. Each entry evicted from the
 * cache is handed to release.
 */
public class LruCache extends com.bumptech.glide.util.LruCache<Object, Object> {
    public LruCache(long size) {
        super(size);
    }

    @Override
    protected void onItemEvicted(Object key, Object value) {
        release(key, value);
    }

    public void release(Object key, Object value) {
    }
}
