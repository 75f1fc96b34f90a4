/*
 * Builds a paged watch-history request: the stored vid_history JSON from preferences is parsed
 * into an Int-to-Int map, then sent with the page number through callWithTokenRefresh to
 * historyPage.
 */
package app.watch

import app.base.ApiServiceBase
import app.session.AuthRepository
import com.google.gson.reflect.TypeToken
import com.zenritro.drama.app.lib_common.model.NetworkResult
import com.zenritro.drama.app.lib_net.auth.SessionManager

class WatchHistoryRepository(
    private val apiExecutor: AuthRepository,
    private val sessionManager: SessionManager
) : ApiServiceBase() {

    suspend fun loadRecentWatchHistory(page: Int): NetworkResult<Any> {
        val rawHistory = sessionManager.appPreferences.getString("vid_history")
        // Unparseable stored history is treated as no history
        val historyJson = rawHistory?.let {
            runCatching {
                sessionManager.gson.fromJson<Map<Int, Int>>(it, object : TypeToken<Map<Int, Int>>() {}.type)
            }.getOrNull()
        }.orEmpty()

        return apiExecutor.callWithTokenRefresh {
            // The page size is fixed at 10, and a missing or empty history map is sent as a null
            // vid_history rather than an empty map.
            it.historyPage(
                mapOf(
                    "page" to page,
                    "page_size" to 10,
                    "vid_history" to if (historyJson.isNullOrEmpty()) null else historyJson
                )
            )
        }
    }
}
