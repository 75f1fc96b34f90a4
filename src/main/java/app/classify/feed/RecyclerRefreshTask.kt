/*
 * Refreshes a RecyclerView in stages, one stage per post. Phase 1 invalidates the item decorations
 * and requests layout, then posts phase 2. Phase 2, or any other phase besides 0 and 1, posts
 * phase 0. Phase 0 refreshes exposure on each visible child, so starting at 1 runs 1, 2, 0.
 */
package app.classify.feed

import androidx.recyclerview.widget.RecyclerView
import app.exposure.ContentExposureUtil

/** 用于刷新 RecyclerView 内所有可见子 view */
class RecyclerRefreshTask(
  private val recyclerToRefresh: RecyclerView,
  private val phase: Int,
) : Runnable {
  override fun run() {
    when (phase) {
      // A detached list is skipped entirely in phase 0.
      0 -> if (recyclerToRefresh.isAttachedToWindow) {
        for (i in 0 until recyclerToRefresh.childCount) {
          recyclerToRefresh.getChildAt(i)?.let { ContentExposureUtil.refreshChild(it) }
        }
        // 零位移的 scrollBy，让列表再走一次滚动处理
        if (recyclerToRefresh.childCount > 0) recyclerToRefresh.scrollBy(0, 0)
      }
      1 -> {
        recyclerToRefresh.invalidateItemDecorations()
        recyclerToRefresh.requestLayout()
        // 下一帧再进入刷新子 view 的阶段
        recyclerToRefresh.post(RecyclerRefreshTask(recyclerToRefresh, 2))
      }
      else -> recyclerToRefresh.post(RecyclerRefreshTask(recyclerToRefresh, 0))
    }
  }
}
