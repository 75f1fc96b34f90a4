/*
 * Suspend block that waits one second, then dispatches a PlayerActionHandler with code 4 for the
 * activity to its view model.
 */
package app.player

import com.zenritro.drama.app.module_player.PlayerActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class DelayedUnlockJob(
    private val activity: PlayerActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        delay(1000)
        activity.viewModel.dispatch(PlayerActionHandler(activity, 4))
    }
}
