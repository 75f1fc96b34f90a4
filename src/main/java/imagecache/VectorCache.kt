package imagecache

import android.content.res.Resources
import java.lang.ref.WeakReference

/**
 * The vectors built from XML resources, held weakly under (theme, resource id) so a collected
 * one is rebuilt on the next load (compose-ui's ImageVectorCache).
 */
class VectorCache {
    val entries = HashMap<VectorKey, WeakReference<VectorEntry>>()

    /** Drops everything, as after a configuration change. */
    fun clear() = entries.clear()
}

/** The cache key: the theme the vector was resolved in and its resource id. */
data class VectorKey(val theme: Resources.Theme, val id: Int)

/** A built vector and the configuration changes that invalidate it. */
class VectorEntry(val imageVector: Any, val configFlags: Int)

/** A resource that could not be loaded as an image (compose-ui's ResourceResolutionException). */
class ResourceLoadException(message: String, cause: Throwable) : RuntimeException(message, cause)
