/*
 * Passes each emitted video list to HistoryFlowCollector kind 0, which rebuilds the adapter's
 * items.
 */
package app.history.ui

import com.zenritro.drama.app.module_history.HistoryActivity

class ListCollectorJob(val activity: HistoryActivity) {

    suspend fun run() {
        activity.viewModel.videos.collect(HistoryFlowCollector(activity, 0))
    }
}
