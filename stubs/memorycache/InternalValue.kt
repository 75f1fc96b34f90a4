// Stands in for Coil's strong cache entry (RealStrongMemoryCache.InternalValue, Coil is not served): a bitmap,
// its extras and its size in bytes.
package memorycache

import android.graphics.Bitmap

class InternalValue(@JvmField val bitmap: Bitmap, @JvmField val extras: Map<*, *>?, @JvmField val size: Int)
