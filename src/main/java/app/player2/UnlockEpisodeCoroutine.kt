/*
 * Unlocks a locked episode through the API and merges the returned episode with the local one. On
 * success the merged, now free episode replaces the old one in the lists and becomes the current
 * episode. It is then sent to unlockEvents, shown with an unlocked message and reported as
 * watched. On an error the recharge templates are loaded instead, and Loading does nothing.
 */
package app.player2

import app.requests.UnlockEpisodeRequest
import androidx.lifecycle.viewModelScope
import app.res.StringResources
import com.zenritro.drama.app.lib_common.model.NetworkResult
import com.zenritro.drama.app.lib_common.model.PlayerEpisode
import com.zenritro.drama.app.lib_common.model.UnlockEpisodeResponse
import kotlinx.coroutines.launch

internal suspend fun PlayerViewModel.unlockEpisodeCoroutine(episode: PlayerEpisode) {
    when (val resp = repository.apiExecutor.callWithTokenRefresh(
        UnlockEpisodeRequest(
            videoId = dramaId,
            episodeId = episode.id
        )
    )) {
        is NetworkResult.Success<*> -> {
            // data is cast to UnlockEpisodeResponse. Without episodeInfo a placeholder episode is
            // used, so the merge below falls back to the local episode wherever the placeholder
            // has zero or blank values.
            val data = resp.data as UnlockEpisodeResponse
            val u = data.episodeInfo
                ?: PlayerEpisode("", 0, 0, "", "", "", "", 0, episode.id, false, "", "", 0, "", episode.vid, 0, false)
            // Fields missing from the unlock response fall back to the locked episode
            val finalId = if (u.id != 0) u.id else episode.id
            val finalVid = if (u.vid != 0) u.vid else episode.vid
            val finalPraiseNum = if (u.praiseNum != 0) u.praiseNum else episode.praiseNum
            val finalIfPraise = u.ifPraise || episode.ifPraise
            val finalUrl = u.autoFilepath.ifBlank { episode.autoFilepath }

            val finalSubtitle = u.subtitleUrl.ifBlank { episode.subtitleUrl }
            val finalPreSub = u.preSubtitleUrl.ifBlank { episode.preSubtitleUrl }

            val listPath =
                u.snapshotUrl.ifBlank { episode.snapshotUrl }
            val finalName = u.name.ifBlank { episode.name }
            val finalTitle = u.title.ifBlank { episode.title }
            val finalCover = u.coverUrl.ifBlank { episode.coverUrl }
            val finalDescription = u.description.ifBlank { episode.description }
            val finalSort = if (u.sort != 0) u.sort else episode.sort
            val finalDuration = if (u.duration != 0) u.duration else episode.duration
            // Forced to false so the episode counts as unlocked; otherwise reportWatchProgress
            // below would return without reporting.
            val finalIsNeedPay = false

            val merged = u.copy(
                id = finalId,
                vid = finalVid,
                praiseNum = finalPraiseNum,
                ifPraise = finalIfPraise,
                autoFilepath = finalUrl,
                subtitleUrl = finalSubtitle,
                preSubtitleUrl = finalPreSub,
                snapshotUrl = listPath,
                name = finalName,
                title = finalTitle,
                coverUrl = finalCover,
                description = finalDescription,
                sort = finalSort,
                duration = finalDuration,
                isNeedPay = finalIsNeedPay
            )

            // Because this episode is now free, visibleEpisodes extends the current collection to
            // the next locked episode.
            replaceEpisode(merged)
            currentEpisodeState.value = merged
            // Unlike tryEmit elsewhere, emit suspends while the single buffer slot is still held.
            unlockEvents.emit(merged)
            // Post-unlock feedback and watch-progress report
            messageState.value = appContext.getString(StringResources.player_episode_unlocked)
            reportWatchProgress(merged)
        }

        is NetworkResult.Error -> {
            // Started as a separate coroutine in viewModelScope, with channel type 1 and no forced
            // refresh; this@unlockEpisodeCoroutine is the view model.
            viewModelScope.launch { loadRechargeTemplates(this@unlockEpisodeCoroutine, 1, false) }
        }

        NetworkResult.Loading -> Unit
    }
}
