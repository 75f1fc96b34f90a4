package app.player

import kotlinx.coroutines.CoroutineScope
import com.zenritro.drama.app.module_player.PlayerActivity

suspend fun PlayerActivity.observeEpisodeList() {
    // Kind 0 handles whole collections: diffing, metadata and initial selection.
    viewModel.currentCollectionFlow.collect(PlayerStateCollector(this, kind = 0))
}

/** Runs observeEpisodeList as a coroutine body, for PlayerSetupCoroutine to launch. */
internal class EpisodeListObserver(
    private val activity: PlayerActivity
) : suspend (CoroutineScope) -> Unit {
    /** PlayerSetupCoroutine builds it with the (unused) continuation slot of a suspend lambda. */
    constructor(activity: PlayerActivity, continuation: Any?) : this(activity)

    override suspend operator fun invoke(scope: CoroutineScope) {
        activity.observeEpisodeList()
    }
}
