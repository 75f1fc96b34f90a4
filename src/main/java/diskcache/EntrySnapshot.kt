package diskcache

/** A read view of one cache entry, starting at [index]. */
class EntrySnapshot(@JvmField val entry: Any, @JvmField val index: Int)
