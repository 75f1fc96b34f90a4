package app.player

import com.zenritro.drama.app.module_player.PlayerActivity

suspend fun PlayerActivity.observeLoadingVisibility() {
    // Suspends for as long as the flow emits. Kind 1 toggles the loading view.
    viewModel.isLoadingFlow.collect(PlayerStateCollector(this, kind = 1))
}
