package diskcache

/** The key of a disk-cache entry; [value] is the text the cache files it under. */
class EntryKey(@JvmField val value: String)
