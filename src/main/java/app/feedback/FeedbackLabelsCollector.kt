package app.feedback

import com.zenritro.drama.app.module_setting.FeedbackActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Uses the same collector class as uiState, but in mode 2 for events.
 */
suspend fun CoroutineScope.collectFeedbackLabels(activity: FeedbackActivity) {
    activity.viewModel.events.collect(FeedbackUiCollector(activity, 2))
}

/**
 * The same collector as a launchable block, for the activity initializer. completion is unused.
 */
class FeedbackLabelsCollector(
    private val activity: FeedbackActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.collectFeedbackLabels(activity)
}
