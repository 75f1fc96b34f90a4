package app.feedback

import com.zenritro.drama.app.module_setting.FeedbackActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Suspends while uiState is collected; each value goes to FeedbackUiCollector in mode 1.
 */
suspend fun CoroutineScope.collectFeedbackTypes(activity: FeedbackActivity) {
    activity.viewModel.uiState.collect(FeedbackUiCollector(activity, 1))
}

/**
 * The same collector as a launchable block, for the activity initializer. completion is unused.
 */
class FeedbackTypesCollector(
    private val activity: FeedbackActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.collectFeedbackTypes(activity)
}
