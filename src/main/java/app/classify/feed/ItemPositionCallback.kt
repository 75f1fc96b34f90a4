/*
 * Handles a carousel item click. It records the position under moduleKey, moves the carousel to
 * that item and refreshes its description, then forwards the click with the "推荐位" label. The
 * exposure extras use a 1-based position, so index 0 is reported as 1.
 */
package app.classify.feed

import app.dispatch2.BlockBinder
import app.video.VideoClickListener as ListAdapterHost
import app.video.VideoClickListener
import com.zenritro.drama.app.lib_common.model.ClassifyVideoItem

class ItemPositionCallback(
  private val moduleState: BlockBinder,
  private val moduleKey: String,
  private val carouselHolder: CarouselPagerHolder,
  private val videoClickListener: ListAdapterHost,
  private val trackModuleContext: TrackModuleContext,
) : VideoClickListener {
  override fun invoke(itemArg: Any?, positionArg: Any?, view: Any?): Any {
    val item = itemArg as ClassifyVideoItem
    val itemPosition = positionArg as Int
    // The raw position is stored here, while owner.positions below receives the clamped value.
    moduleState.positions[moduleKey] = itemPosition
    carouselHolder.run {
      val currentAdapter = adapter
      // With no adapter or an empty one, the carousel is not moved, but the click is still
      // recorded and forwarded.
      if (currentAdapter == null || currentAdapter.itemCount <= 0) return@run
      snapPosition = if (itemPosition < 0) 0 else itemPosition
      owner.positions[currentKey] = snapPosition
      scrollToIndex(currentAdapter.getPagePosition(snapPosition))
      bindDescription(currentAdapter, snapPosition)
    }
    val extras = trackModuleContext.toExposeExtras(itemPosition + 1)
    videoClickListener.invoke(item, "推荐位", extras)
    return Unit
  }
}
