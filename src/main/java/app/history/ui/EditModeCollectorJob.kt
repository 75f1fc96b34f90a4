/*
 * Passes each showFooter value to HistoryFlowCollector kind 2, which shows or hides the adapter
 * footer.
 */
package app.history.ui

import com.zenritro.drama.app.module_history.HistoryActivity

class EditModeCollectorJob(val activity: HistoryActivity) {

    suspend fun run() {
        activity.viewModel.showFooter.collect(HistoryFlowCollector(activity, 2))
    }
}
