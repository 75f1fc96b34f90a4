/*
 * Holds the views of a banner row (background image, ViewPager2 and indicator strip) and the state
 * of an autoScrollTask that is posted on the pager. scheduleAutoScroll re-posts that task only
 * while autoScrollEnabled is true. stopAutoScroll cancels the task, unregisters the page callback,
 * zeroes the counters and empties the indicator strip. updateIndicators trusts pageCount, so
 * pageCount must equal the number of indicator children before it draws anything.
 */
package app.classify.ui

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.zenritro.drama.app.module_classify.R

class BannerHolder(val host: ClassifyFragment, itemView: View) : RecyclerView.ViewHolder(itemView)
{
    var pageListener: BannerPageChangeCallback? = null
    var autoScrollTask: Runnable? = null
    var autoScrollPending = false
    var pageCount = 0
    var currentPage = 0
    var autoScrollEnabled = false
    val backgroundView: ImageView = itemView.findViewById(R.id.bannerBackgroundView)
    val pager: ViewPager2 = itemView.findViewById(R.id.bannerPager)
    val indicatorContainer: LinearLayout = itemView.findViewById(R.id.bannerIndicatorContainer)

    /**
     * Multiplies by screen density and truncates, so 8 dp at density 2.75 gives 22 px.
     */
    fun dpToPx(value: Int): Int = (value * itemView.resources.displayMetrics.density).toInt()

    fun loadBackground(coverPath: String?)
    {
        val context = itemView.context
        val activity: Activity? = host.activity
        val backgroundView = backgroundView
        // The image request is skipped when the view is detached or the host activity is destroyed
        // or finishing; a null activity does not block it.
        if (!backgroundView.isAttachedToWindow) return
        if (activity != null && (activity.isDestroyed || activity.isFinishing)) return
        val ctx = itemView.context
        com.bumptech.glide.b_2.e(ctx).i(coverPath).a(M4.e_2.v(wb.a_2(28, 3))).A(backgroundView)
    }

    fun stopAutoScroll()
    {
        autoScrollEnabled = false
        // The task is pulled from the pager's queue before the field is cleared, so a run that is
        // already posted never fires after stopping.
        val task = autoScrollTask
        if (task != null) pager.removeCallbacks(task)
        autoScrollTask = null
        pageListener?.let { pager.unregisterOnPageChangeCallback(it) }
        pageListener = null
        autoScrollPending = false
        pageCount = 0
        currentPage = 0
        indicatorContainer.removeAllViews()
    }

    fun scheduleAutoScroll()
    {
        val task = autoScrollTask ?: return
        if (!autoScrollEnabled) return
        // Removing before posting keeps at most one pending copy of the task, and each call
        // restarts the full 4200 ms wait.
        pager.removeCallbacks(task)
        pager.postDelayed(task, 4200L)
    }

    fun updateIndicators(position: Int)
    {
        if (pageCount <= 1) return
        val current = indicatorContainer
        if (current.childCount != pageCount) return
        // With pageCount 4 and position 7, selected clamps to 3: the last bar becomes 16 dp wide,
        // the others 8 dp, and all are 2 dp tall.
        val selected = position.coerceIn(0, pageCount - 1)
        var i = 0
        while (i < pageCount)
        {
            val child = current.getChildAt(i)
            val isSelected = i == selected
            // Each indicator child must carry LinearLayout.LayoutParams; reassigning layoutParams
            // is what makes the new size take effect.
            val lp = child.layoutParams as LinearLayout.LayoutParams
            lp.width = dpToPx(if (isSelected) 16 else 8)
            lp.height = dpToPx(2)
            child.layoutParams = lp
            child.background = itemView.context.getDrawable(if (isSelected) R.drawable.bg_classify_banner_indicator_selected else R.drawable.bg_classify_banner_indicator_unselected)
            i++
        }
    }
}
