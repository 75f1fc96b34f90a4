// Stands in for Coil's strong memory cache contract (coil.memory.StrongMemoryCache, Coil is not served), under
// the name the app uses: look up, store and trim bitmaps kept by strong reference.
package memorycache

import android.graphics.Bitmap
import coil.memory.MemoryCache.Key

interface StrongMemoryCache {
    fun lookupCached(key: Key): CachedValue?

    fun putCached(key: Key, value: Bitmap, extras: Map<*, *>?)

    fun trimMemory(level: Int)
}
