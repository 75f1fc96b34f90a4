package app.episode.ui

import app.player.DispatchCollector

internal class EpisodeFlowCollector(private val fragment: BaseFragment<*>) {
    /**
     * Suspends while collecting AppState.uiState, passing each value to DispatchCollector with
     * fragment and 11.
     */
    suspend fun collect() {
        com.zenritro.drama.app.module_base.model.AppState.uiState.collect(
            DispatchCollector(fragment, 11)
        )
    }
}
