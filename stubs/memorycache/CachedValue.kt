// Stands in for Coil's cached value (coil.memory.MemoryCache.Value, Coil is not served): a bitmap and its extras.
package memorycache

import android.graphics.Bitmap

class CachedValue(@JvmField val bitmap: Bitmap, @JvmField val extras: Map<*, *>?)
