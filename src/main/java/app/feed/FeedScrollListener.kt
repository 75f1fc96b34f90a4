package app.feed

import androidx.recyclerview.widget.RecyclerView

/**
 * When the feed list comes to rest, the snapped row becomes the current one (without a play
 * report or a forced rebind).
 */
class FeedScrollListener(private val fragment: ForYouFragment) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            fragment.onSnapChanged(false, false)
        }
    }
}
