package app.feedback

import com.zenritro.drama.app.module_setting.LanguageActivity
import kotlinx.coroutines.CoroutineScope

/**
 * selectedCode updates go to mode 0, which re-highlights the old and new rows.
 */
suspend fun CoroutineScope.collectLanguageCodes(activity: LanguageActivity) {
    activity.viewModel.selectedCode.collect(LanguageSelectionHandler(activity, 0))
}
