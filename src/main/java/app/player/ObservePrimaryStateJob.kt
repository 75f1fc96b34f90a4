package app.player

import com.zenritro.drama.app.module_player.PlayerActivity
import kotlinx.coroutines.CoroutineScope

internal class ObservePrimaryStateJob(
    private val activity: PlayerActivity
) : suspend (CoroutineScope) -> Unit {
    /** PlayerSetupCoroutine builds it with the (unused) continuation slot of a suspend lambda. */
    constructor(activity: PlayerActivity, continuation: Any?) : this(activity)

    override suspend operator fun invoke(scope: CoroutineScope) {
        // Collection runs for as long as the enclosing scope is active, so this coroutine finishes
        // only on cancellation.
        activity.viewModel.primaryState.collect(PlayerStateCollector(activity, 4))
    }
}
