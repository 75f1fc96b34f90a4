package app.classify.ui

import androidx.recyclerview.widget.RecyclerView

/**
 * A posted step of a tab page's scroll restore; attempt tells the posts apart (0 first try after
 * a layout, 1 after resume, 2 and 3 retries).
 */
class ScrollRestore(
    private val fragment: ClassifyTabFragment,
    private val recycler: RecyclerView,
    private val attempt: Int
) : Runnable {
    override fun run() {
        // The page may be gone by the time the post runs.
        if (fragment.view == null) return
        fragment.tryRestoreScroll(recycler)
    }
}
