package app.feedback

import com.zenritro.drama.app.module_setting.LanguageActivity
import kotlinx.coroutines.CoroutineScope

/**
 * appliedCode updates go to mode 1, which finishes once the locale matches.
 */
suspend fun CoroutineScope.collectLanguageList(activity: LanguageActivity) {
    activity.viewModel.appliedCode.collect(LanguageSelectionHandler(activity, 1))
}
