/*
 * Submits feedback with the attached images' urls, keeping the submitting flag true while the
 * request runs, then emits a success or message event from the result. SubmitFeedbackJob wraps the
 * same call as a block that takes a scope and does not use it.
 */
package app.viewmodel

import com.zenritro.drama.app.lib_common.model.FeedbackType
import com.zenritro.drama.app.lib_common.model.NetworkResult
import kotlinx.coroutines.CoroutineScope

suspend fun FeedbackViewModel.submitFeedbackJob(
    feedbackType: FeedbackType,
    problem: String,
    email: String,
    successMessage: String,
    imageErrorMessage: String,
    defaultErrorMessage: String
    ) {
        submittingState.value = true
        val typeId = feedbackType.id
        // Images whose upload has not finished still carry their path as url, as updateImages
        // first sets it.
        val images = optionsState.value.map { it.url }
        when (val result = repository.submitFeedback(typeId, problem, email, images)) {
            is NetworkResult.Success -> eventChannel.emit(Success(successMessage))
            NetworkResult.Loading -> Unit
            is NetworkResult.Error -> {
                // A blank server message falls back to the image text when images are attached,
                // else to the default text.
                val fallback = if (optionsState.value.isNotEmpty()) imageErrorMessage else defaultErrorMessage
                val message = result.message.ifBlank { fallback }
                eventChannel.emit(Message(message))
            }
        }

        submittingState.value = false
    }

/**
 * The submit as a launchable block: sends the feedback with the attached images' urls.
 */
class SubmitFeedbackJob(
    private val viewModel: FeedbackViewModel,
    private val feedbackType: FeedbackType,
    private val content: String,
    private val contact: String,
    private val successMessage: String,
    private val uploadFailedMessage: String,
    private val sendFailedMessage: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.submitFeedbackJob(
        feedbackType, content, contact, successMessage, uploadFailedMessage, sendFailedMessage
    )
}
