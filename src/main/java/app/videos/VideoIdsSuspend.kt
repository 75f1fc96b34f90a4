/*
 * Sends the stored video id list under the key "vids" and returns the response cast to
 * ApiResponse<Any>.
 */
package app.videos

import app.api.ApiService
import com.zenritro.drama.app.lib_common.model.ApiResponse

class VideoIdsSuspend(private val videoIds: List<Any?>) {
    suspend operator fun invoke(receiver: ApiService): ApiResponse<Any> {
        return receiver.fetchVideoInfo(mapOf("vids" to videoIds)) as ApiResponse<Any>
    }
}
