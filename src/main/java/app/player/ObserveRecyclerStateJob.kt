/*
 * Suspend block that collects the view model's recyclerState, handing each value to a
 * RecyclerStateCollector built with code 1, the adapter, the RecyclerView and the activity.
 */
package app.player

import androidx.recyclerview.widget.RecyclerView
import app.dispatch.RecyclerStateCollector
import app.recharge.ui.PayMethodAdapter
import com.zenritro.drama.app.module_player.PlayerActivity
import kotlinx.coroutines.CoroutineScope

internal class ObserveRecyclerStateJob(
    private val activity: PlayerActivity,
    private val adapter: PayMethodAdapter,
    private val recyclerView: RecyclerView
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        activity.viewModel.recyclerState.collect(
            RecyclerStateCollector(1, adapter, recyclerView, activity)
        )
    }
}
