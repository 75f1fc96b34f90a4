package app.player

import com.zenritro.drama.app.module_player.PlayerActivity

suspend fun PlayerActivity.observeUnlockResults() {
    // Kind 3 logs each unlock and may start playback.
    viewModel.unlockEventsFlow.collect(PlayerStateCollector(this, kind = 3))
}
