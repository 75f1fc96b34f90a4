// Stands in for Coil's weak memory cache (coil.memory.WeakMemoryCache, Coil is not served): bitmaps held by weak
// reference, so they stay reachable only while something else uses them.
package memorycache

import android.graphics.Bitmap
import coil.memory.MemoryCache.Key
import java.lang.ref.WeakReference

class WeakMemoryCache {
    private class Entry(bitmap: Bitmap, val extras: Map<*, *>?, val size: Int) {
        val bitmap = WeakReference(bitmap)
    }

    private val cache = HashMap<Key, Entry>()

    /** Keeps [bitmap] under [key] by weak reference, replacing an older entry. */
    @Synchronized
    fun set(key: Key, bitmap: Bitmap, extras: Map<*, *>?, size: Int) {
        cache[key] = Entry(bitmap, extras, size)
        // Entries whose bitmap has been collected are dropped.
        cache.values.removeAll { it.bitmap.get() == null }
    }
}
