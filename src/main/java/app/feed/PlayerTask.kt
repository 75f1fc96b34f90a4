/*
 * Posted work for the fragment, chosen by mode. Mode 0 resumes the item only if the fragment is
 * still resumed on that position when the task runs, mode 1 scrolls to the position and posts a
 * follow-up, and any other mode attaches the player view there and plays it.
 */
package app.feed

class PlayerTask(
    private val owner: ForYouFragment,
    private val positionValue: Int,
    private val mode: Int
) : java.lang.Runnable {

    override fun run() {
        val position = positionValue
        if (mode == 0) {
            val active = owner.isResumed && owner.currentIndex == position
            if (active) {
                owner.resumeCurrentItem()
            }
            return
        }
        if (mode == 1) {
            val recyclerView = owner.recyclerView
            recyclerView.scrollToPosition(position)
            recyclerView.post(
                DelayedRunnable(owner, 4)
            )
            return
        }
        owner.attachPlayerView(position)
        owner.playIndex(position, true)
    }
}
