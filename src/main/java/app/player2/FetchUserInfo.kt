/*
 * Fetches user info, refreshing the token if needed, and saves it in the session manager before
 * handing it to onLoaded. A failure emits its message, and a Loading result does nothing.
 */
package app.player2

import app.purchase.ApiCallRequest
import com.zenritro.drama.app.lib_common.model.NetworkResult
import com.zenritro.drama.app.lib_common.model.UserInfo

internal suspend fun fetchUserInfo(
    viewModel: PlayerViewModel,
    onLoaded: ((UserInfo) -> Unit)?
) {
    when (val result = viewModel.payRepository.apiExecutor.callWithTokenRefresh(ApiCallRequest())) {
        is NetworkResult.Success -> {
            viewModel.sessionManager.saveUserInfo(result.data)
            onLoaded?.invoke(result.data)
        }
        is NetworkResult.Error -> viewModel.messageState.emit(result.message)
        NetworkResult.Loading -> Unit
    }
}
