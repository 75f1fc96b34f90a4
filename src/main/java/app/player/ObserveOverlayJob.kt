package app.player

import com.zenritro.drama.app.module_player.PlayerActivity
import kotlinx.coroutines.CoroutineScope

internal class ObserveOverlayJob(
    private val activity: PlayerActivity
) : suspend (CoroutineScope) -> Unit {
    /** PlayerSetupCoroutine builds it with the (unused) continuation slot of a suspend lambda. */
    constructor(activity: PlayerActivity, continuation: Any?) : this(activity)

    override suspend operator fun invoke(scope: CoroutineScope) {
        // Overlay events are collected for the lifetime of the launching scope, using collector
        // argument 8.
        activity.viewModel.overlayEvents.collect(PlayerStateCollector(activity, 8))
    }
}
