/*
 * Runs one activity action chosen by kind and can be posted to a view's queue. Most kinds start or
 * resume playback, and the others hide controls, request insets or resync the selected page.
 */
package app.player

import androidx.core.view.ViewCompat
import app.episode.ui.EpisodeTab
import com.zenritro.drama.app.module_player.PlayerActivity

class PlayerTaskRunnable(
    val activity: PlayerActivity,
    val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // Hides the controls only while the activity is resumed and no lock is held (a
                // count of zero or below).
                if (activity.isResumed && activity.controlsLockCount <= 0) {
                    activity.setControlsVisible(false)
                }
            }
            1 -> activity.playCurrentEpisode()
            2 -> activity.playCurrentEpisode()
            3 -> activity.advanceToCurrentPage(force = true)
            4 -> activity.playCurrentEpisode()
            5 -> ViewCompat.requestApplyInsets(activity.viewPager)
            6 -> activity.resumePlayback()
            7 -> {
                activity.syncSelectedEpisode(force = true)
                activity.advanceToCurrentPage(force = true)
                // The intro sheet opens only once, because qualityAutoApplied is set before it is
                // shown and later kind 7 runs skip it.
                if (activity.openEpisodeSheetIntro && !activity.qualityAutoApplied) {
                    activity.qualityAutoApplied = true
                    activity.showEpisodeSheet(EpisodeTab.Intro)
                }
            }
            8 -> activity.resumePlayback()
            9 -> activity.playCurrentEpisode()
            else -> activity.playCurrentEpisode()
        }
    }

}
