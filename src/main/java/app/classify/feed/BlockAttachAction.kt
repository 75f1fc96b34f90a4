/*
 * Rebuilds a carousel holder around a new adapter, and does so only if the holder still carries
 * the payload this action was created for. It releases the holder and stretches the root, the clip
 * container and the pager to full width. It then installs a horizontal layout manager and a snap
 * helper, binds the adapter, scrolls to the saved page and shows its description. Last, it
 * registers a SnapScrollListener and posts follow-up work to the pager and the track, so that work
 * runs after the new layout.
 */
package app.classify.feed

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.T_2
import app.ads2.ViewUpdateTask
import app.classify.ui.ClassifyAdapter

class BlockAttachAction(
  private val holder: CarouselPagerHolder,
  private val expectedItem: Any,
  private val key: String,
  private val adapter: ClassifyAdapter,
  private val position: Int,
  private val pagerTrack: FrameLayout,
) : () -> Unit {
  override fun invoke() {
    // This is an identity check: a holder that has been rebound to another item since this action
    // was queued is left alone. Clearing the payload on the next line makes the action run at most
    // once.
    if (holder.payload === expectedItem) {
      holder.payload = null
      holder.release()
      holder.currentKey = key
      holder.adapter = adapter
      holder.root.apply {
        (layoutParams as? FrameLayout.LayoutParams)?.let {
          it.width = FrameLayout.LayoutParams.MATCH_PARENT
          layoutParams = it
        }
      }
      holder.clipContainer.run {
        (parent as? View)?.let {
          (it.layoutParams as LinearLayout.LayoutParams).width = LinearLayout.LayoutParams.MATCH_PARENT
          // Reassigning the same params object is what requests a relayout; changing the width
          // field alone does not.
          it.layoutParams = it.layoutParams
        }
        clipChildren = true
        clipToPadding = true
        layoutParams = FrameLayout.LayoutParams(
          FrameLayout.LayoutParams.MATCH_PARENT,
          FrameLayout.LayoutParams.MATCH_PARENT,
        )
      }
      holder.pager.run {
        layoutParams = FrameLayout.LayoutParams(
          FrameLayout.LayoutParams.MATCH_PARENT,
          FrameLayout.LayoutParams.MATCH_PARENT,
        )
        // With clipping off, pages may draw into the pager's padding area, while the container
        // above clips to its own bounds.
        clipToPadding = false
        clipChildren = false
        layoutManager = LinearLayoutManager(holder.root.context, LinearLayoutManager.HORIZONTAL, false).apply {
          // 循环模式下预取 4 个 item
          if (this@BlockAttachAction.adapter.isLoopEnabled()) {
            initialPrefetchItemCount = 4
          }
        }
        itemAnimator = null
        isNestedScrollingEnabled = false
        // There is one snap helper per holder. An existing helper is detached from its old
        // RecyclerView before it is attached to this pager, and a new one is created only the
        // first time.
        holder.snapHelper.let {
          if (it == null) {
            holder.snapHelper = T_2().also { helper -> helper.attachToRecyclerView(this) }
          } else {
            it.attachToRecyclerView(null)
            holder.snapHelper?.attachToRecyclerView(this)
          }
        }
      }
      // 绑定数据
      holder.snapPosition = if (position < 0) 0 else position
      holder.bindAdapter(adapter)
      holder.pager.adapter = adapter
      // 滚动到当前位置
      holder.scrollToIndex(adapter.getPagePosition(holder.snapPosition))
      // 绑定当前位置的描述
      holder.bindDescription(adapter, holder.snapPosition)
      holder.infoContainer.run {
        alpha = 1f
        visibility = View.VISIBLE
      }
      SnapScrollListener(holder, holder.owner).also {
        holder.pager.addOnScrollListener(it)
        holder.scrollListener = it
      }
      // Phase 1 repeats the bind and scroll once the pager has a width, because the scroll above
      // may run before layout.
      holder.pager.post(BlockRunnable(holder, 1))
      pagerTrack.post(ViewUpdateTask(2, pagerTrack, holder, adapter))
    }
  }
}
