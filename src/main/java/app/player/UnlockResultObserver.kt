package app.player

import kotlinx.coroutines.CoroutineScope
import com.zenritro.drama.app.module_player.PlayerActivity

suspend fun PlayerActivity.observeUnlockResults() {
    // Kind 3 logs each unlock and may start playback.
    viewModel.unlockEventsFlow.collect(PlayerStateCollector(this, kind = 3))
}

/** Runs observeUnlockResults as a coroutine body, for PlayerSetupCoroutine to launch. */
internal class UnlockResultObserver(
    private val activity: PlayerActivity
) : suspend (CoroutineScope) -> Unit {
    /** PlayerSetupCoroutine builds it with the (unused) continuation slot of a suspend lambda. */
    constructor(activity: PlayerActivity, continuation: Any?) : this(activity)

    override suspend operator fun invoke(scope: CoroutineScope) {
        activity.observeUnlockResults()
    }
}
