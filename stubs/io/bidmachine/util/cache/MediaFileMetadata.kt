// Stands in for BidMachine's media-cache metadata record (io.bidmachine.util.cache.MediaFileMetadata; the
// BidMachine SDK is not served): the cached file, how often it was used and when last.
package io.bidmachine.util.cache

import org.json.JSONObject
import java.io.File
import java.util.Date

data class MediaFileMetadata(
    val file: File,
    val usageFrequency: Int = 0,
    val lastUsageTime: Date = Date(),
) {
    fun toJSONObject(): JSONObject = JSONObject()
        .put("file", file.path)
        .put("usageFrequency", usageFrequency)
        .put("lastUsageTime", lastUsageTime.time)

    companion object {
        @JvmStatic
        fun fromJSONObject(json: JSONObject): MediaFileMetadata = MediaFileMetadata(
            File(json.getString("file")),
            json.optInt("usageFrequency"),
            Date(json.optLong("lastUsageTime")),
        )
    }
}
