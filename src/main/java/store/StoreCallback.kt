package store

/** The callback through which a store reaches its [owner] (the adapter that reads and sets its offset). */
class StoreCallback(@JvmField val owner: Any)
