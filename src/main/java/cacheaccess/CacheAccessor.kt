package cacheaccess

/**
 * Reads one entry of a cache: [cache] is the cache it reads from, [entryKey] the key of the entry.
 * [setInUse] marks the entry as taken while it is read.
 */
class CacheAccessor(@JvmField val cache: Any?, @JvmField val entryKey: Any?) {
    @Volatile
    var inUse = false
        private set

    fun setInUse(value: Boolean) {
        inUse = value
    }
}
