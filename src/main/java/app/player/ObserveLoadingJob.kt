package app.player

import com.zenritro.drama.app.module_player.PlayerActivity
import kotlinx.coroutines.CoroutineScope

internal class ObserveLoadingJob(
    private val activity: PlayerActivity
) : suspend (CoroutineScope) -> Unit {
    /** PlayerSetupCoroutine builds it with the (unused) continuation slot of a suspend lambda. */
    constructor(activity: PlayerActivity, continuation: Any?) : this(activity)

    override suspend operator fun invoke(scope: CoroutineScope) {
        // Loading events use collector argument 9; collection suspends here until the scope is
        // cancelled.
        activity.viewModel.loadingEvents.collect(PlayerStateCollector(activity, 9))
    }
}
