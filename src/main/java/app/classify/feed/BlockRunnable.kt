/*
 * Runs one step of a carousel refresh, chosen by phase. Phase 1 rebinds and scrolls, then posts
 * phase 2. Phases 0 and 2 highlight the centre cover and post a child refresh. Any other phase
 * updates the card styles.
 */
package app.classify.feed

/** 轮播块的分阶段刷新任务 */
class BlockRunnable(
  private val holder: CarouselPagerHolder,
  private val phase: Int,
) : Runnable {
  override fun run() {
    when (phase) {
      0 -> {
        holder.highlightCenterCover()
        holder.pager.run { post(RecyclerRefreshTask(this, 0)) }
      }
      1 -> {
        val adapter = holder.adapter ?: return
        val pager = holder.pager
        // A zero width means the pager is not laid out yet. The step returns without reposting, so
        // it is not retried.
        if (pager.width <= 0) return
        holder.bindAdapter(adapter)
        holder.scrollToIndex(adapter.getPagePosition(holder.snapPosition))
        pager.post(BlockRunnable(holder, 2))
      }
      2 -> {
        holder.highlightCenterCover()
        holder.pager.run { post(RecyclerRefreshTask(this, 0)) }
      }
      else -> holder.updateCardStyles()
    }
  }
}
