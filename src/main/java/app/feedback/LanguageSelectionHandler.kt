/*
 * Reacts to a language code for LanguageActivity. Mode 0 moves the adapter's selected mark; any
 * other mode finishes the activity once the applied configuration matches the code.
 */
package app.feedback

import app.language.LocaleHelper
import com.zenritro.drama.app.module_setting.LanguageActivity
import kotlinx.coroutines.flow.FlowCollector

class LanguageSelectionHandler(
    private val activity: LanguageActivity,
    private val mode: Int
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        when (mode) {
            0 -> {
                // In mode 0 a null code throws NullPointerException, while the other branch simply
                // ignores null.
                val newCode = value!!
                val adapter = activity.languageAdapter
                // The old index is found before selectedCode is overwritten, so the old row can
                // still be redrawn. A code absent from options gives -1, and that row is not
                // notified.
                val oldIndex = adapter.options.indexOfFirst { it.code == adapter.selectedCode }
                val newIndex = adapter.options.indexOfFirst { it.code == newCode }
                adapter.selectedCode = newCode
                if (oldIndex >= 0) adapter.notifyItemChanged(oldIndex)
                if (newIndex >= 0) adapter.notifyItemChanged(newIndex)
            }
            else -> {
                val code = value ?: return
                val appliedCode =
                    LocaleHelper.toLanguageCode(activity.resources.configuration.locales[0])
                // Only the first locale of the current configuration is compared, through
                // LocaleHelper.toLanguageCode.
                if (appliedCode != code) return
                activity.showSuccessAndFinish(code)
            }
        }
    }
}
