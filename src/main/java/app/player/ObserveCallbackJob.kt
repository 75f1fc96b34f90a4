/*
 * Suspend block that collects the view model's callbackState, handing each value to a
 * DispatchCollector built from the adapter and code 0.
 */
package app.player

import app.recharge.ui.PayMethodAdapter
import com.zenritro.drama.app.module_player.PlayerActivity
import kotlinx.coroutines.CoroutineScope

internal class ObserveCallbackJob(
    private val activity: PlayerActivity,
    private val adapter: PayMethodAdapter
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        activity.viewModel.callbackState.collect(DispatchCollector(adapter, 0))
    }
}
