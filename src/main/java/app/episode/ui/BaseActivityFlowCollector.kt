package app.episode.ui

import app.player.DispatchCollector
import com.zenritro.drama.app.module_base.ui.BaseActivity

internal class BaseActivityFlowCollector(private val activity: BaseActivity) {
    /**
     * Suspends while collecting ConnectMonitor.isNetworkAvailableState, passing each value to
     * DispatchCollector with activity and 10.
     */
    suspend fun collect() {
        com.zenritro.drama.app.module_base.ui.ConnectMonitor.isNetworkAvailableState.collect(
            DispatchCollector(activity, 10)
        )
    }
}
