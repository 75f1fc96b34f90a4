package app.player

import com.zenritro.drama.app.module_player.PlayerActivity
import kotlinx.coroutines.CoroutineScope

internal class ObserveControlsJob(
    private val activity: PlayerActivity
) : suspend (CoroutineScope) -> Unit {
    /** PlayerSetupCoroutine builds it with the (unused) continuation slot of a suspend lambda. */
    constructor(activity: PlayerActivity, continuation: Any?) : this(activity)

    override suspend operator fun invoke(scope: CoroutineScope) {
        // Control events reach the shared collector type, distinguished from the state flows only
        // by argument 7.
        activity.viewModel.controlsEvents.collect(PlayerStateCollector(activity, 7))
    }
}
