package app.player

import kotlinx.coroutines.CoroutineScope
import com.zenritro.drama.app.module_player.PlayerActivity

suspend fun PlayerActivity.observeEpisodeUpdates() {
    // Kind 2 replaces a single episode in the adapter by id.
    viewModel.currentEpisodeFlow.collect(PlayerStateCollector(this, kind = 2))
}

/** Runs observeEpisodeUpdates as a coroutine body, for PlayerSetupCoroutine to launch. */
internal class EpisodeUpdateObserver(
    private val activity: PlayerActivity
) : suspend (CoroutineScope) -> Unit {
    /** PlayerSetupCoroutine builds it with the (unused) continuation slot of a suspend lambda. */
    constructor(activity: PlayerActivity, continuation: Any?) : this(activity)

    override suspend operator fun invoke(scope: CoroutineScope) {
        activity.observeEpisodeUpdates()
    }
}
