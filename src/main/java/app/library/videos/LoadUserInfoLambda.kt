/*
 * Fetches a UserInfo through callWithTokenRefresh and saves a successful result in the session
 * manager of the given VideoViewModel.
 */
package app.library.videos

import app.purchase.ApiCallRequest
import com.zenritro.drama.app.lib_common.model.NetworkResult
import com.zenritro.drama.app.lib_common.model.UserInfo
import kotlinx.coroutines.CoroutineScope

class LoadUserInfoLambda(private val outer: VideoViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Error and Loading results are ignored, so any previously saved user info stays.
        when (val result = outer.repository.apiExecutor.callWithTokenRefresh(ApiCallRequest())) {
            is NetworkResult.Error -> Unit
            NetworkResult.Loading -> Unit
            is NetworkResult.Success -> outer.sessionManager.saveUserInfo(result.data as UserInfo)
        }
    }
}
