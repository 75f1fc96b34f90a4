/*
 * Suspending call that returns the cache manager's metadata for the single stored media URL.
 */
package app.media

import io.bidmachine.util.cache.MediaFileCacheManager

class MediaMetadataSuspend(
    private val cacheManager: MediaFileCacheManager,
    private val mediaUrl: String
) {
    suspend operator fun invoke(): Any? {
        return cacheManager.getMediaFileMetadata(mediaUrl)
    }
}
