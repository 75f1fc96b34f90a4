package app.classify.feed

/**
 * What BlockCache.lockAndAcquireEntry found for a page: a cached result (LoadSuccess), a load
 * already in flight (LoadWait), or nothing, so the caller loads it (PendingEntry).
 */
sealed class CacheEntry

object PendingEntry : CacheEntry()
