package app.feedback

import com.zenritro.drama.app.module_setting.LanguageActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * appliedCode updates go to mode 1, which finishes once the locale matches.
 */
suspend fun CoroutineScope.collectLanguageList(activity: LanguageActivity) {
    activity.viewModel.appliedCode.collect(LanguageSelectionHandler(activity, 1))
}

/**
 * The same collector as a launchable block, for the activity initializer. completion is unused.
 */
class LanguageListCollector(
    private val activity: LanguageActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.collectLanguageList(activity)
}
