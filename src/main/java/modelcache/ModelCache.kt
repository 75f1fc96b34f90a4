package modelcache

import android.util.LruCache

/** Remembers up to [size] models built for a (model, width, height) key. */
class ModelCache(@JvmField val size: Int) {
    private val cache = LruCache<Triple<Any?, Int, Int>, Any>(size)

    fun get(model: Any?, width: Int, height: Int): Any? = cache.get(Triple(model, width, height))

    fun put(model: Any?, width: Int, height: Int, value: Any) {
        cache.put(Triple(model, width, height), value)
    }
}
