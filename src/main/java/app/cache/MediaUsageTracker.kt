/*
 * Records one use of a cached media file by saving a copy of its metadata with the use count
 * raised by one and the last-use time set to now.
 */
package app.cache

import io.bidmachine.util.cache.MediaFileMetadataManager
import java.io.File
import java.util.Date

private suspend fun MediaFileMetadataManager.trackMediaUsage(file: File): Unit? {
    logger.d("MediaFileMetadataManager") { "Track usage for ${file.name}" }
    // With no metadata it returns null and saves nothing; success returns Unit, so callers can
    // tell the two apart.
    val metadata = getMediaFileMetadata(file) ?: return null
    saveMediaFileMetadata(
        metadata.copy(
            usageFrequency = metadata.usageFrequency + 1,
            lastUsageTime = Date(),
        )
    )
    return Unit
}
