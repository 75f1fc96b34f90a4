package app.episode.ui

import app.player.DispatchCollector
import com.zenritro.drama.app.module_base.ui.BaseActivity

internal class BaseActivityFlowCollector(private val activity: BaseActivity<*>) {
    /**
     * Suspends while collecting AppState.uiState, passing each value to DispatchCollector with
     * activity and 10.
     */
    suspend fun collect() {
        com.zenritro.drama.app.module_base.model.AppState.uiState.collect(
            DispatchCollector(activity, 10)
        )
    }
}
