/*
 * Passes each removedVids set to HistoryFlowCollector kind 3, which falls into its removal branch.
 */
package app.history.ui

import com.zenritro.drama.app.module_history.HistoryActivity

class RemovedVideosCollectorJob(val activity: HistoryActivity) {

    suspend fun run() {
        activity.viewModel.removedVids.collect(HistoryFlowCollector(activity, 3))
    }
}
