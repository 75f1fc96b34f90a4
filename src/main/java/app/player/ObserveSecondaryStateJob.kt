package app.player

import com.zenritro.drama.app.module_player.PlayerActivity
import kotlinx.coroutines.CoroutineScope

internal class ObserveSecondaryStateJob(
    private val activity: PlayerActivity
) : suspend (CoroutineScope) -> Unit {
    /** PlayerSetupCoroutine builds it with the (unused) continuation slot of a suspend lambda. */
    constructor(activity: PlayerActivity, continuation: Any?) : this(activity)

    override suspend operator fun invoke(scope: CoroutineScope) {
        // Same pattern as the primary job; only the flow and the collector's int argument differ.
        activity.viewModel.secondaryState.collect(PlayerStateCollector(activity, 5))
    }
}
