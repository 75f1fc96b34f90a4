package app.dispatch2

import android.util.LruCache

/** An in-memory cache of the most recently used stored values, at most [maxSize] entries. */
class StorageCache(maxSize: Int) : LruCache<String, Any>(maxSize)
