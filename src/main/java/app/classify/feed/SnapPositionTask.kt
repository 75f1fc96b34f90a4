package app.classify.feed

import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Snaps the carousel to a page once the pager can be measured; a page not laid out yet gets
 * up to [RETRIES] more tries.
 */
class SnapPositionTask(
    private val holder: CarouselPagerHolder,
    private val position: Int,
    private val layoutManager: LinearLayoutManager,
) : () -> Unit {
    override fun invoke() = holder.snapToPosition(position, layoutManager, RETRIES)

    companion object {
        const val RETRIES = 2
    }
}

/**
 * Runs the snap at the first global layout that gives the pager a width, then stops listening.
 */
class SnapLayoutListener(
    private val holder: CarouselPagerHolder,
    private val task: SnapPositionTask,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        if (holder.pager.width <= 0) return
        holder.pager.viewTreeObserver.removeOnGlobalLayoutListener(this)
        task()
    }
}
