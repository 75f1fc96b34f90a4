package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.feedback2.FeedbackImage
import app.feedback2.FeedbackRepository
import app.res.StringResources
import com.zenritro.drama.app.lib_common.model.FeedbackType
import com.zenritro.drama.app.lib_common.model.NetworkResult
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

    val feedbackTypeState = MutableStateFlow<FeedbackType?>(null)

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

    /** The type list, as the screen names it. */
    val types: StateFlow<List<FeedbackType>> get() = selectedOptionsFlow

    val selectedType: StateFlow<FeedbackType?> get() = feedbackTypeFlow

    /** The attached images. */
    val images: StateFlow<List<FeedbackImage>> get() = optionsFlow

    /** True while a submit runs. */
    val uiState: StateFlow<Boolean> get() = submittingFlow

    /** The images the submit sends. */
    val submitState: StateFlow<List<FeedbackImage>> get() = optionsFlow

    /** Ids of the attached images, counted per screen. */
    private var nextImageId = 1L

    fun fetchResult() {
        viewModelScope.launch { fetchResultJob() }
    }

    fun selectType(type: FeedbackType) {
        feedbackTypeState.value = type
    }

    /** Drops every image with the same id; the old list is not mutated. */
    fun removeImage(image: FeedbackImage) {
        optionsState.value = optionsState.value.filter { it.id != image.id }
    }

    /**
     * Sets the attached images from their paths, in order. Images already attached keep their
     * entry; each new one is shown from its path and uploaded at once, and its url becomes the
     * server's. A failed upload drops the image and posts the upload-failed message.
     */
    fun updateImages(paths: List<String>) {
        val current = optionsState.value
        val updated = paths.map { path ->
            current.firstOrNull { it.path == path } ?: FeedbackImage(nextImageId++, path, path)
        }
        optionsState.value = updated
        updated.filter { image -> current.none { it.id == image.id } }.forEach { image ->
            viewModelScope.launch {
                when (val result = repository.uploadFeedbackImage(image.path)) {
                    is NetworkResult.Success -> optionsState.value =
                        optionsState.value.map { if (it.id == image.id) it.copy(url = result.data) else it }
                    is NetworkResult.Error -> {
                        removeImage(image)
                        eventChannel.emit(Message(repository.context.getString(StringResources.feedback_upload_failed)))
                    }
                    NetworkResult.Loading -> Unit
                }
            }
        }
    }

    companion object {
        val EMAIL_PATTERN = "^[\\w.\\-]+@[\\w\\-]+(\\.[\\w\\-]+)+$".toRegex()
    }
}
