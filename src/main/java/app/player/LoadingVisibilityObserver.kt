package app.player

import kotlinx.coroutines.CoroutineScope
import com.zenritro.drama.app.module_player.PlayerActivity

suspend fun PlayerActivity.observeLoadingVisibility() {
    // Suspends for as long as the flow emits. Kind 1 toggles the loading view.
    viewModel.isLoadingFlow.collect(PlayerStateCollector(this, kind = 1))
}

/** Runs observeLoadingVisibility as a coroutine body, for PlayerSetupCoroutine to launch. */
internal class LoadingVisibilityObserver(
    private val activity: PlayerActivity
) : suspend (CoroutineScope) -> Unit {
    /** PlayerSetupCoroutine builds it with the (unused) continuation slot of a suspend lambda. */
    constructor(activity: PlayerActivity, continuation: Any?) : this(activity)

    override suspend operator fun invoke(scope: CoroutineScope) {
        activity.observeLoadingVisibility()
    }
}
