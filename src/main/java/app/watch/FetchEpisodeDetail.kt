/*
 * Sends vid and episode_num as one map to episodeDetail, casting the reply to ApiResponse<Any>.
 */
package app.watch

import app.api.ApiService
import com.zenritro.drama.app.lib_common.model.ApiResponse

suspend fun ApiService.fetchEpisodeDetail(vid: Int, episodeNum: Int): ApiResponse<Any> =
    episodeDetail(mapOf("vid" to vid, "episode_num" to episodeNum)) as ApiResponse<Any>
