package app.recharge

import com.zenritro.drama.app.lib_common.model.NetworkResult
import com.zenritro.drama.app.lib_common.model.UserInfo

suspend fun RechargeViewModel.fetchUserInfoCoroutine(
    onSuccess: ((UserInfo) -> Unit)?
) {
    val response = repository.fetchUserInfo()
    when (response) {
        is NetworkResult.Success -> {
            // The user info is stored before the callback runs. Loading does nothing.
            sessionManager.saveUserInfo(response.data)
            onSuccess?.invoke(response.data)
        }
        is NetworkResult.Error -> toastMessages.emit(response.message)
        NetworkResult.Loading -> Unit
    }
}
