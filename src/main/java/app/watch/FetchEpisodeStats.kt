/*
 * Sends vid and episode_num as one map to episodeStats, casting the reply to ApiResponse<Any>.
 */
package app.watch

import app.api.ApiService
import com.zenritro.drama.app.lib_common.model.ApiResponse

suspend fun ApiService.fetchEpisodeStats(vid: Int, episodeNum: Int): ApiResponse<Any> =
    episodeStats(mapOf("vid" to vid, "episode_num" to episodeNum)) as ApiResponse<Any>
