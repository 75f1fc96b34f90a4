/*
 * Loads the feedback types from the repository into the selected-options state, or emits the error
 * message as an event.
 */
package app.viewmodel

import com.zenritro.drama.app.lib_common.model.NetworkResult

suspend fun FeedbackViewModel.fetchResultJob() {
        when (val result = repository.fetchFeedbackTypes()) {
            is NetworkResult.Success -> selectedOptionsState.value = result.data
            NetworkResult.Loading -> Unit
            is NetworkResult.Error -> eventChannel.emit(Message(result.message))
        }
    }
