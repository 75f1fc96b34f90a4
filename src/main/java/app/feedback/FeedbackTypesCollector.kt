package app.feedback

import com.zenritro.drama.app.module_setting.FeedbackActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Suspends while uiState is collected; each value goes to FeedbackUiCollector in mode 1.
 */
suspend fun CoroutineScope.collectFeedbackTypes(activity: FeedbackActivity) {
    activity.viewModel.uiState.collect(FeedbackUiCollector(activity, 1))
}
