/*
 * Turns a view click into one callback on the holder's callbacks, chosen by the action code fixed
 * at construction. Codes 0, 2, 3, 4, 5 and any unlisted code first ask ClickThrottle whether the
 * click came too soon and drop it if so, while codes 1 and 7 always fire. Every path but 6 reports
 * onUserInteracted before its own callback.
 */
package app.player

import android.view.View
import app.episode.ui.ClickThrottle

class ClickActionListener(
    private val holder: PlayerPageHolder,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // The view is force-unwrapped, so a null view throws on every throttled code.
                if (!ClickThrottle.isRapidClick(v!!)) {
                    holder.callbacks.onUserInteracted()
                    holder.callbacks.onQualityClick()
                }
            }

            1 -> {
                holder.callbacks.onUserInteracted()
                holder.callbacks.onBack()
            }

            2 -> {
                if (!ClickThrottle.isRapidClick(v!!)) {
                    holder.callbacks.onUserInteracted()
                    holder.callbacks.onToggleLike()
                }
            }

            3 -> {
                if (!ClickThrottle.isRapidClick(v!!)) {
                    holder.callbacks.onUserInteracted()
                    holder.callbacks.onToggleFollow()
                }
            }

            4 -> {
                if (!ClickThrottle.isRapidClick(v!!)) {
                    holder.callbacks.onUserInteracted()
                    holder.callbacks.onShowEpisodeDialog()
                }
            }

            5 -> {
                if (!ClickThrottle.isRapidClick(v!!)) {
                    holder.callbacks.onUserInteracted()
                    holder.callbacks.onUnlockNow()
                }
            }

            // Tap reports only onUserTap, without onUserInteracted.
            6 -> holder.callbacks.onUserTap()

            7 -> {
                holder.callbacks.onUserInteracted()
                holder.callbacks.onTogglePlayback()
            }

            else -> {
                // Any code below 0 or above 7 lands here.
                if (!ClickThrottle.isRapidClick(v!!)) {
                    holder.callbacks.onUserInteracted()
                    holder.callbacks.onPlaybackSpeedClick()
                }
            }
        }
    }
}
