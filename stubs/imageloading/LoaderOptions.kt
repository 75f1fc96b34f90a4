// Stands in for Coil's ImageLoaderOptions (Coil is not in the build): loader-wide switches.
package imageloading

data class LoaderOptions(
    val addLastModifiedToFileCacheKey: Boolean = true,
    val networkObserverEnabled: Boolean = true,
    val respectCacheHeaders: Boolean = true
)
