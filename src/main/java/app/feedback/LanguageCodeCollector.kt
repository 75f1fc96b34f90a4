package app.feedback

import com.zenritro.drama.app.module_setting.LanguageActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * selectedCode updates go to mode 0, which re-highlights the old and new rows.
 */
suspend fun CoroutineScope.collectLanguageCodes(activity: LanguageActivity) {
    activity.viewModel.selectedCode.collect(LanguageSelectionHandler(activity, 0))
}

/**
 * The same collector as a launchable block, for the activity initializer. completion is unused.
 */
class LanguageCodeCollector(
    private val activity: LanguageActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.collectLanguageCodes(activity)
}
