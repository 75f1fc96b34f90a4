package app.player

import com.zenritro.drama.app.module_player.PlayerActivity

suspend fun PlayerActivity.observeEpisodeUpdates() {
    // Kind 2 replaces a single episode in the adapter by id.
    viewModel.currentEpisodeFlow.collect(PlayerStateCollector(this, kind = 2))
}
