/*
 * Sends the episode's play progress and total duration to the server, refreshing the token if
 * needed, and ignores the result.
 */
package app.player2

import app.episode.RecordPlaybackRequest

internal suspend fun recordPlayback(
    viewModel: PlayerViewModel,
    episodeId: Int,
    playProgress: Int,
    totalDuration: Int
) {
    viewModel.repository.apiExecutor.callWithTokenRefresh(
        RecordPlaybackRequest(
            episodeId = episodeId,
            playProgress = playProgress,
            totalDuration = totalDuration
        )
    )
}
