package app.player

import com.zenritro.drama.app.module_player.PlayerActivity

suspend fun PlayerActivity.observeEpisodeList() {
    // Kind 0 handles whole collections: diffing, metadata and initial selection.
    viewModel.currentCollectionFlow.collect(PlayerStateCollector(this, kind = 0))
}
