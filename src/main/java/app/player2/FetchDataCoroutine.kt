/*
 * Loads the package list for scene 1 on a background IO coroutine and publishes it to the
 * PlayerViewModel, so fetchPaymentInfo returns before the request finishes.
 */
package app.player2

import app.purchase.SceneRequest
import com.zenritro.drama.app.lib_common.model.NetworkResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun fetchPaymentInfo(viewModel: PlayerViewModel) {
    CoroutineScope(Dispatchers.IO).launch {
        val response = viewModel.payRepository.apiExecutor.callWithTokenRefresh(SceneRequest(scene = 1))
        when (response) {
            is NetworkResult.Success -> {
                viewModel.packageListState.value = response.data
                // vipInfoState is set only while it is still null, to the first package, and an
                // empty list leaves it null.
                if (viewModel.vipInfoState.value == null) viewModel.vipInfoState.value =
                    response.data.firstOrNull()
            }

            is NetworkResult.Error -> {
                // On error only the message is stored, and packageListState keeps its earlier
                // value.
                viewModel.messageState.value = response.message
            }

            NetworkResult.Loading -> Unit
        }
    }
}
