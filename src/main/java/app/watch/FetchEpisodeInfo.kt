/*
 * Sends vid and episode_num as one map to episodeInfo, casting the reply to ApiResponse<Any>.
 */
package app.watch

import app.api.ApiService
import com.zenritro.drama.app.lib_common.model.ApiResponse

suspend fun ApiService.fetchEpisodeInfo(vid: Int, episodeNum: Int): ApiResponse<Any> =
    episodeInfo(mapOf("vid" to vid, "episode_num" to episodeNum)) as ApiResponse<Any>
