// Stands in for the LRU map inside Coil's strong memory cache (Coil is not served): entries are weighed by
// their byte size, and the least recently used go when the total passes maxSize.
package memorycache

import android.util.LruCache
import coil.memory.MemoryCache.Key

class BoundedLruCache(maxSize: Int, @JvmField val owner: StrongMemoryCache) : LruCache<Key, InternalValue>(maxSize) {
    override fun sizeOf(key: Key, value: InternalValue): Int = value.size
}
