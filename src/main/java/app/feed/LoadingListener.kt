/*
 * Shows the loading indicator on the feed item at the fragment's current index while the player
 * buffers, and hides it when buffering ends. During buffering it stores the player's buffered
 * position in loadTimeoutMs and draws it as the secondary progress of that item's seek bar.
 */
package app.feed

import ranges.Interpolation
import com.aliyun.player.IPlayer

/**
 * Loading 状态监听器
 */
internal class LoadingListener(private val fragment: ForYouFragment) : IPlayer.OnLoadingStatusListener {
    override fun onLoadingBegin() {
        (fragment.recyclerView.findViewHolderForAdapterPosition(fragment.currentIndex) as? FeedViewHolder)?.setLoadingVisible(true)
    }
    override fun onLoadingProgress(p0: Int, p1: Float) {
        // The buffered position is stored before the index check, so it is recorded even when no
        // item is current.
        fragment.loadTimeoutMs = Interpolation.nonNegative(fragment.player!!.bufferedPosition, 0L)
        val pos = fragment.currentIndex
        if (pos == -1) return
        val holder = fragment.recyclerView.findViewHolderForAdapterPosition(pos) as? FeedViewHolder
        val duration = Interpolation.nonNegative(fragment.player!!.duration, 0L)
        holder?.let {
            val ok = fragment.loadTimeoutMs
            val dur = Interpolation.nonNegative(duration, 0L)
            it.durationMs = dur
            // When the duration is zero or unknown, the secondary progress keeps its previous
            // value.
            if (dur > 0) {
                val buffered = Interpolation.clamp(ok, 0L, dur)
                val total = it.durationMs
                // Scales the buffered time onto the seek bar's range: 30000 ms buffered of 120000
                // ms, with max 1000, gives 30000 * 1000 / 120000 = 250.
                val secondary = (if (total <= 0L) 0L else Interpolation.clamp(buffered, 0L, total)) * it.progressSeekBar.max / total
                it.progressSeekBar.secondaryProgress = secondary.toInt()
            }
        }
    }
    override fun onLoadingEnd() {
        (fragment.recyclerView.findViewHolderForAdapterPosition(fragment.currentIndex) as? FeedViewHolder)?.setLoadingVisible(false)
    }
}
