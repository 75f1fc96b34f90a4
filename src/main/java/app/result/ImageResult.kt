/*
 * Immutable result of a finished image request, holding the drawable, the request that produced
 * it, its data source, two cache keys and two flags. Equality compares all seven properties, and
 * hashCode folds them in the same order with a multiply-by-31 chain, where a null key or memory
 * cache key hashes as 0.
 */
package app.result

import android.graphics.drawable.Drawable
import app.data.DataSource
import app.request.ImageRequest
import coil.memory.MemoryCache

public class ImageResult(
    val drawable: Drawable,
    private val request: ImageRequest,
    val dataSource: DataSource,
    val memoryCacheKey: MemoryCache.Key?,
    val key: String?,
    val isSampled: Boolean,
    val isPlaceholderCached: Boolean,
) : ImageDecodeResult {

    override fun getRequest(): ImageRequest = request

    override fun equals(other: Any?) = this === other || other is ImageResult &&
        drawable == other.drawable &&
        request == other.request &&
        dataSource == other.dataSource &&
        memoryCacheKey == other.memoryCacheKey &&
        key == other.key &&
        isSampled == other.isSampled &&
        isPlaceholderCached == other.isPlaceholderCached

    override fun hashCode() = 31 * (31 * (31 * (31 * (31 * (31 * drawable.hashCode() +
        request.hashCode()) + dataSource.hashCode()) + memoryCacheKey.hashCode()) + key.hashCode())
        + isSampled.hashCode()) + isPlaceholderCached.hashCode()
}
