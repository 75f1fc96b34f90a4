/*
 * Connects a player page's seek bar to its holder and callbacks. A drag raises the seek flag and
 * zoom, and it updates the time preview. On release, it converts the bar position to milliseconds
 * and reports it through onSeekStop.
 */
package app.player

import android.view.View
import android.widget.SeekBar
import ranges.Interpolation

class SeekBarChangeHandler(private val owner: PlayerPageHolder) :
    SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(
        seekBar: SeekBar,
        progress: Int,
        fromUser: Boolean
    ) {
        // Progress set from code does not touch the preview; only user drags update it.
        if (fromUser) {
            owner.updateSeekPreview(progress)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        owner.seekTracking = true
        owner.setZoomed(true)
        val cb = owner.callbacks
        cb.onUserInteracted()
        cb.onSeekStart()
        owner.updateSeekPreview(seekBar.progress)
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        owner.seekTracking = false
        owner.setZoomed(false)
        val cb = owner.callbacks
        cb.onUserInteracted()
        // The position is scaled after clamping, and the multiplication comes before the division.
        // For example, a duration of 120000 ms with progress 250 of max 1000 gives 30000 ms. A
        // duration of zero or less reports 0.
        cb.onSeekStop(
            if (owner.durationMs > 0L) {
                owner.durationMs * Interpolation.clamp(
                    seekBar.progress,
                    0, owner.progressSeekBar.max
                ) / owner.progressSeekBar.max
            } else {
                0L
            }
        )
        owner.seekTimeTextView.visibility = View.GONE
    }
}
