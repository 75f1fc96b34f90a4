/*
 * Passes each isRefreshing value to HistoryFlowCollector kind 1, which drives the swipe-refresh
 * spinner.
 */
package app.history.ui

import com.zenritro.drama.app.module_history.HistoryActivity

class RefreshCollectorJob(val activity: HistoryActivity) {

    suspend fun run() {
        activity.viewModel.isRefreshing.collect(HistoryFlowCollector(activity, 1))
    }
}
