/*
 * Suspend block that passes the activity and a new PlayerSetupCoroutine built for it to X_2.m.
 */
package app.player

import androidx.lifecycle.X_2
import com.zenritro.drama.app.module_player.PlayerActivity
import kotlinx.coroutines.CoroutineScope

internal class ObserveLifecycleJob(
    private val activity: PlayerActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        X_2.m(activity, PlayerSetupCoroutine(activity))
    }
}
