package app.classify.ui

import androidx.viewpager2.widget.ViewPager2

/**
 * Follows the banner carousel: marks the shown banner's indicator, restarts the auto-scroll
 * delay, and when a looping carousel settles on one of its two copy pages jumps to the real one.
 */
class BannerPageChangeCallback(private val holder: BannerHolder) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        val adapter = holder.pager.adapter as? ClassifyAdapter ?: return
        val index = adapter.getIndicatorIndex(position)
        holder.currentPage = index
        holder.updateIndicators(index)
        holder.scheduleAutoScroll()
    }

    override fun onPageScrollStateChanged(state: Int) {
        if (state != ViewPager2.SCROLL_STATE_IDLE) return
        val adapter = holder.pager.adapter as? ClassifyAdapter ?: return
        val count = adapter.itemCount
        if (adapter.realCount <= 1) return
        when (holder.pager.currentItem) {
            0 -> holder.pager.setCurrentItem(count - 2, false)
            count - 1 -> holder.pager.setCurrentItem(1, false)
        }
    }
}
