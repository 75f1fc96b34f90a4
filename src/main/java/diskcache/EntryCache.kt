package diskcache

/** Entries of a disk cache by key; callers lock on the cache while they read. */
class EntryCache {
    private val entries = LinkedHashMap<String, Any>()

    fun get(key: String): Any? = entries[key]

    fun put(key: String, entry: Any) {
        entries[key] = entry
    }
}
