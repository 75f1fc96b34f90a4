/*
 * Loads the recently watched item and, when one returns, shows it in floatingState.
 * hasRequestedRecommend is true only while the request runs.
 */
package app.classify.viewmodel

import com.zenritro.drama.app.lib_common.model.NetworkResult

internal suspend fun ClassifyViewModel.loadRecentWatch() {
    hasRequestedRecommend = true
    try {
        when (val result = repository.loadRecentWatch()) {
            is NetworkResult.Success -> {
                // A success with no item leaves floatingState unchanged; the return still runs the
                // finally block.
                val item = result.data ?: return
                floatingState.value = floatingState.value.copy(
                    item = item,
                    visible = true
                )
            }

            is NetworkResult.Error,
            NetworkResult.Loading -> Unit
        }
    } finally {
        hasRequestedRecommend = false
    }
}
