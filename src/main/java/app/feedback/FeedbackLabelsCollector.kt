package app.feedback

import com.zenritro.drama.app.module_setting.FeedbackActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Uses the same collector class as uiState, but in mode 2 for events.
 */
suspend fun CoroutineScope.collectFeedbackLabels(activity: FeedbackActivity) {
    activity.viewModel.events.collect(FeedbackUiCollector(activity, 2))
}
