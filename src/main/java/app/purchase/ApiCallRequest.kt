/*
 * Suspending wrapper that calls postApiCall with no parameters and returns its UserInfo response.
 */
package app.purchase

import api.ApiService
import com.zenritro.drama.app.lib_common.model.ApiResponse
import com.zenritro.drama.app.lib_common.model.UserInfo

suspend fun ApiService.apiCallRequest(): ApiResponse<UserInfo> {
    return postApiCall()
}
