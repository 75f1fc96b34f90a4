package app.feed

/**
 * Posted For You tasks, chosen by kind: 2 applies the pending seek (back from the player on the
 * same episode); 4 settles on the row scrolled to and plays it; 6 starts the play that waited for
 * the surface.
 */
class DelayedRunnable(private val fragment: ForYouFragment, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            2 -> fragment.applyPendingSeek()
            4 -> fragment.onSnapChanged(true, true)
            6 -> fragment.resumeCurrentItem()
        }
    }
}
