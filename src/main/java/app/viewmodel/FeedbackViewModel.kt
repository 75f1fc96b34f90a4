package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.feedback2.FeedbackImage
import app.feedback2.FeedbackRepository
import com.zenritro.drama.app.lib_common.model.FeedbackType
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Mutable state is internal so the fetch and submit extension functions can write it. The UI only
 * sees read-only views.
 */
class FeedbackViewModel(internal val repository: FeedbackRepository) : ViewModel() {

    private val feedbackTypeState = MutableStateFlow<FeedbackType?>(null)

    val feedbackTypeFlow: StateFlow<FeedbackType?> = feedbackTypeState.asStateFlow()

    internal val optionsState = MutableStateFlow<List<FeedbackImage>>(emptyList())

    val optionsFlow: StateFlow<List<FeedbackImage>> = optionsState.asStateFlow()

    internal val selectedOptionsState = MutableStateFlow<List<FeedbackType>>(emptyList())

    val selectedOptionsFlow: StateFlow<List<FeedbackType>> = selectedOptionsState.asStateFlow()

    internal val submittingState = MutableStateFlow(false)

    val submittingFlow: StateFlow<Boolean> = submittingState.asStateFlow()

    /**
     * This flow has no replay and no buffer. Events emitted while nobody collects are lost, and
     * emit suspends until every collector receives them.
     */
    internal val eventChannel = MutableSharedFlow<UiMessage>()

    val events: SharedFlow<UiMessage> = eventChannel.asSharedFlow()

    /**
     * Launches a coroutine so callers that cannot suspend can still emit.
     */
    fun showMessage(message: String) {
        viewModelScope.launch {
            eventChannel.emit(Message(message))
        }
    }

    private companion object {
        val EMAIL_PATTERN = "^[\\w.\\-]+@[\\w\\-]+(\\.[\\w\\-]+)+$".toRegex()
    }
}
