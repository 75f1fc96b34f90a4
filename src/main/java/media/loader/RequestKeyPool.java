/*
 * An LRU cache whose release hook puts the PoolableKey back into its shared pool; the value is
 * ignored.
 */
package media.loader;

import java.util.ArrayDeque;

import util.LruCache;

public final class RequestKeyPool extends LruCache {
    public RequestKeyPool(long size) {
        super(size);
    }

    @Override
    public final void release(Object obj, Object value) {
        // The key is cast, so a key that is not a PoolableKey throws ClassCastException.
        PoolableKey poolableKey = (PoolableKey) obj;
        ArrayDeque arrayDeque = PoolableKey.pool;
        synchronized (arrayDeque) {
            arrayDeque.offer(poolableKey);
        }
    }
}
