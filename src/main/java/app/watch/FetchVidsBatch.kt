/*
 * Puts one vid in a one-element list under the vids key for vidsBatch.
 */
package app.watch

import app.api.ApiService
import com.zenritro.drama.app.lib_common.model.ApiResponse

suspend fun ApiService.fetchVidsBatch(vid: Int): ApiResponse<Any> =
    vidsBatch(mapOf("vids" to listOf(vid))) as ApiResponse<Any>
