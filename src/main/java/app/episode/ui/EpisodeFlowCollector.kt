package app.episode.ui

import app.player.DispatchCollector

internal class EpisodeFlowCollector(private val fragment: BaseFragment) {
    /**
     * Suspends while collecting ConnectMonitor.isNetworkAvailableState, passing each value to
     * DispatchCollector with fragment and 11.
     */
    suspend fun collect() {
        com.zenritro.drama.app.module_base.ui.ConnectMonitor.isNetworkAvailableState.collect(
            DispatchCollector(fragment, 11)
        )
    }
}
