// Stands in for Coil's memory cache type (coil.memory.MemoryCache; Coil is not served): only its Key,
// the cache key an image result carries.
package coil.memory

interface MemoryCache {
    data class Key(val key: String, val extras: Map<String, String> = emptyMap())
}
