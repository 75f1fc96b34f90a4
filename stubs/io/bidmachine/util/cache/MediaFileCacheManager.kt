// Stands in for BidMachine's media file cache (io.bidmachine.util.cache.MediaFileCacheManager; the
// BidMachine SDK is not served): files named by the hash of their URL in one folder, with holders that
// keep files from eviction.
package io.bidmachine.util.cache

import java.io.File

class MediaFileCacheManager(private val directory: File) {

    private val metadataManager = MediaFileMetadataManager()

    private val held = HashMap<Any, MutableSet<File>>()

    fun isMediaFile(file: File): Boolean = file.isFile && !file.name.endsWith(".meta")

    fun `getResourceCacheFile$bidmachine_android_sdk_ca_3_5_1`(url: String): File? {
        val file = File(directory, Integer.toHexString(url.hashCode()))
        return if (file.exists()) file else null
    }

    fun getMediaFileMetadata(url: String): MediaFileMetadata? {
        val file = `getResourceCacheFile$bidmachine_android_sdk_ca_3_5_1`(url) ?: return null
        return metadataManager.getMediaFileMetadata(file)
    }

    fun unholdMediaFiles(holder: Any) {
        synchronized(held) { held.remove(holder) }
    }
}
