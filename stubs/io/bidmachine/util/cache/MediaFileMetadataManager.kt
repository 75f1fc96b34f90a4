// Stands in for BidMachine's media-cache metadata store (io.bidmachine.util.cache.MediaFileMetadataManager;
// the BidMachine SDK is not served): one JSON file beside each cached media file.
package io.bidmachine.util.cache

import android.util.Log
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.json.JSONObject
import java.io.File

class MediaFileMetadataManager {

    class CacheLogger {
        fun d(tag: String, message: () -> String) {
            Log.d(tag, message())
        }
    }

    class CacheDispatchers {
        val io: CoroutineDispatcher = Dispatchers.IO
    }

    val logger = CacheLogger()

    val dispatchers = CacheDispatchers()

    fun mediaMetadataFile(file: File): File = File(file.parentFile, file.name + ".meta")

    fun getMediaFileMetadata(file: File): MediaFileMetadata? {
        val metaFile = mediaMetadataFile(file)
        if (!file.exists() || !metaFile.exists()) return null
        return try {
            MediaFileMetadata.fromJSONObject(JSONObject(metaFile.readText()))
        } catch (_: Exception) {
            null
        }
    }

    fun saveMediaFileMetadata(metadata: MediaFileMetadata) {
        mediaMetadataFile(metadata.file).writeText(metadata.toJSONObject().toString())
    }
}
