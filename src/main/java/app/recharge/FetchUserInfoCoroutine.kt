/*
 * Fetches the user info, stores it in the session store, then hands it to the optional callback;
 * an error only becomes a toast and the callback is not run.
 */
package app.recharge

import com.zenritro.drama.app.lib_common.model.NetworkResult
import com.zenritro.drama.app.lib_common.model.UserInfo
import kotlinx.coroutines.CoroutineScope

suspend fun RechargeViewModel.fetchUserInfoCoroutine(
    onSuccess: ((UserInfo) -> Unit)?
) {
    val response = repository.fetchUserInfo()
    when (response) {
        is NetworkResult.Success -> {
            sessionManager.saveUserInfo(response.data)
            onSuccess?.invoke(response.data)
        }
        is NetworkResult.Error -> toastMessages.emit(response.message)
        NetworkResult.Loading -> Unit
    }
}

/**
 * The same fetch as a launchable block; onSuccess gets the fetched user info.
 */
class FetchUserInfoCoroutine(
    private val viewModel: RechargeViewModel,
    private val onSuccess: (Any?) -> Any?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The lambda forwards the fetched UserInfo to onSuccess and discards whatever onSuccess
     * returns.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.fetchUserInfoCoroutine { onSuccess(it) }
}
