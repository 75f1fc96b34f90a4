/*
 * Connects a holder's seek bar to the adapter. User drags update the time label. Touch start marks
 * the holder as seeking, enlarges the bar and reports the position. Release shrinks the bar,
 * converts progress to milliseconds for onSeekStop and hides the label.
 */
package app.feed

import android.view.View
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView

class ProgressSeekListener(
    private val holder: FeedViewHolder,
    private val adapter: FeedAdapter
) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(
        seekBar: SeekBar,
        progress: Int,
        fromUser: Boolean
    ) {
        // Progress set from code, not by the user, leaves the label alone.
        if (fromUser) {
            holder.updateSeekTime(progress)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        val position = holder.bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION) return
        holder.seeking = true
        holder.animateSeekScale(enlarge = true)
        adapter.onSeekStart(position)
        holder.updateSeekTime(seekBar.progress)
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        val position = holder.bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION) return
        holder.seeking = false
        holder.animateSeekScale(enlarge = false)
        val durationMs = holder.durationMs
        val progress = seekBar.progress
        // Progress is in thousandths of durationMs: 333 on 90000 ms gives 29970 ms, and an unknown
        // duration reports 0.
        val positionMs = when {
            durationMs <= 0L -> 0L
            else -> {
                val max = holder.progressSeekBar.max
                val clamped = progress.coerceIn(0, max)
                (durationMs * clamped) / max.toLong()
            }
        }
        adapter.onSeekStop(position, positionMs)
        holder.seekTimeText.visibility = View.GONE
    }
}
