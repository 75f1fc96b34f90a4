package collection

/** Own-tree name for androidx.collection's LongSparseArray: values keyed by a long. */
class LongKeyMap(initialCapacity: Int) {
    private val map = LinkedHashMap<Long, Any?>(initialCapacity)

    /** A copy of [source], or an empty map for null. */
    constructor(source: LongKeyMap?) : this(source?.size() ?: 10) {
        if (source != null) {
            map.putAll(source.map)
        }
    }

    fun get(key: Long): Any? = map[key]

    fun put(key: Long, value: Any?) {
        map[key] = value
    }

    fun remove(key: Long) {
        map.remove(key)
    }

    fun size(): Int = map.size
}
