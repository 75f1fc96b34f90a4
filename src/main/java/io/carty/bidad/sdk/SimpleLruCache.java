package io.carty.bidad.sdk;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A memory cache in access order bounded by the summed sizeOf of its values. Callers change map
 * and size together under the cache's lock, then call trimToSize.
 */
public class SimpleLruCache {
    public final LinkedHashMap<String, Object> map = new LinkedHashMap<>(0, 0.75f, true);
    public int size;
    public final int maxSize;
    public int hitCount;
    public int missCount;
    public int evictionCount;

    public SimpleLruCache(int maxSize) {
        if (maxSize <= 0) {
            throw new IllegalArgumentException("maxSize <= 0");
        }
        this.maxSize = maxSize;
    }

    public int sizeOf(String key, Object value) {
        return 1;
    }

    /** Told of each value that left the cache or was replaced. */
    public void entryRemoved(String key, Object oldValue, Object newValue) {
    }

    /** Drops the least recently used entries until the total fits maxSize. */
    public void trimToSize(int maxSize) {
        while (true) {
            String key;
            Object value;
            synchronized (this) {
                if (size <= maxSize || map.isEmpty()) {
                    return;
                }
                Iterator<Map.Entry<String, Object>> it = map.entrySet().iterator();
                Map.Entry<String, Object> eldest = it.next();
                key = eldest.getKey();
                value = eldest.getValue();
                it.remove();
                size -= sizeOf(key, value);
                evictionCount++;
            }
            entryRemoved(key, value, null);
        }
    }
}
