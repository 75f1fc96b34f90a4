/*
 * Writes a media file's metadata as JSON indented by two spaces into the file named by
 * mediaMetadataFile; any Throwable is caught and dropped, so the caller never sees a failed write.
 */
package app.cache

import io.bidmachine.util.cache.MediaFileMetadata
import io.bidmachine.util.cache.MediaFileMetadataManager

private fun MediaFileMetadataManager.writeMediaMetadata(metadata: MediaFileMetadata) {
    try {
        val metadataFile = mediaMetadataFile(metadata.file)
        // writeText replaces whatever the metadata file held before.
        metadataFile.writeText(metadata.toJSONObject().toString(2))
    } catch (_: Throwable) {
    }
}
