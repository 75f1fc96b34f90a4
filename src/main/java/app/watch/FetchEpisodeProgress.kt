/*
 * Sends vid, episode_num and eid as one map to episodeProgress, casting the reply to
 * ApiResponse<Any>.
 */
package app.watch

import app.api.ApiService
import com.zenritro.drama.app.lib_common.model.ApiResponse

suspend fun ApiService.fetchEpisodeProgress(vid: Int, episodeNum: Int, eid: Int): ApiResponse<Any> =
    episodeProgress(mapOf("vid" to vid, "episode_num" to episodeNum, "eid" to eid)) as ApiResponse<Any>
