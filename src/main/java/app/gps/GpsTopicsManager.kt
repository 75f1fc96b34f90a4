package app.gps

import java.util.concurrent.atomic.AtomicBoolean

object GpsTopicsManager {

    private val tag = GpsTopicsManager::class.java.toString()

    // Cached thread pool, created on first use
    private val executor by lazy(CachedExecutorProvider)

    private val initialized = AtomicBoolean(false)

}
