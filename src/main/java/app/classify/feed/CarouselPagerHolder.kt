/*
 * Runs a horizontally snapping card carousel in a RecyclerView, with a title and description panel
 * for the selected card. bindAdapter derives sizing metrics from the pager width and pushes them
 * into the adapter, the item decoration and the pager padding. updateCardStyles then sizes each
 * visible cover by its distance from the pager center, and the snap and scroll methods move the
 * pager and restyle it. adapter and snapHelper are assigned from outside; until they are set, most
 * methods return early and do nothing.
 */
package app.classify.feed

import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.T_2
import app.classify.callback.LayoutChangeGuard
import app.classify.ui.ClassifyAdapter
import app.classify.ui.ViewIds
import app.dispatch2.BlockBinder
import app.episode.ui.SpacingItemDecoration
import app.player.LayoutChangeHandler
import app.recharge.ui.BlurOutlineProvider
import app.sdk.SwitchRunnable
import app.util.DelayedCallback
import app.views.ViewEffects
import com.applovin.impl.adview.p_2
import com.facebook.appevents.j_2
import com.facebook.appevents.n_2
import com.mbridge.msdk.config.dynamic.utils.image.c_2
import com.zenritro.drama.app.lib_common.model.ClassifyVideoItem
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Carousel pager holder.
 *
 * It manages:
 * - RecyclerView pager + snap helper
 * - sizing metrics and item decorations
 * - pager padding for centering
 * - description panel binding
 */
class CarouselPagerHolder(
    val owner: BlockBinder,
    val root: View
) {
    /**
     * root must contain all five ids; a missing view makes construction fail when a null reaches a
     * non-null property.
     */
    val clipContainer: ViewGroup = root.findViewById(ViewIds.style7_intro_clip_container)
    val pager: RecyclerView = root.findViewById(ViewIds.style7IntroPager)
    val titleView: TextView = root.findViewById(ViewIds.style7_title_view)
    val descView: TextView = root.findViewById(ViewIds.style7_desc_view)
    val infoContainer: View = root.findViewById(ViewIds.style7_info_container)

    /**
     * release clears scrollListener and adapter but leaves snapHelper and itemDecoration in place.
     */
    var scrollListener: SnapScrollListener? = null
    var snapHelper: T_2? = null
    var adapter: ClassifyAdapter? = null
    var itemDecoration: SpacingItemDecoration? = null

    /**
     * Holds the mapped indicator index, not the raw adapter position; SnapScrollListener compares
     * against it to detect a change.
     */
    var snapPosition: Int = 0
    /**
     * SnapScrollListener stores the snapped index under this key in the state holder's
     * carouselSnapPositions map.
     */
    var currentKey: String = ""
    var payload: Any? = null

    /** Configure pager sizing/padding and bind metrics to [classifyAdapter]. */
    fun bindAdapter(classifyAdapter: ClassifyAdapter) {
        val width = pager.width
        // Width is 0 before the first layout, so sizing is skipped and a layout-change listener is
        // registered instead.
        if (width <= 0) {
            pager.addOnLayoutChangeListener(LayoutChangeHandler(1, this, classifyAdapter))
            return
        }

        val metrics = j_2.q(width, pager.resources)
        // The previous decoration is removed first, so repeated binds do not stack spacing.
        itemDecoration?.let(pager::removeItemDecoration)

        val decoration = SpacingItemDecoration(metrics.spacing, 1)
        itemDecoration = decoration
        pager.addItemDecoration(decoration)

        // Compared with equals; the full rebind and the choice of posted task below both depend on
        // this flag.
        val hasMetricsChanged = classifyAdapter.metrics != metrics
        if (hasMetricsChanged) {
            classifyAdapter.metrics = metrics
            classifyAdapter.notifyDataSetChanged()
        }

        // Applies the same horizontal padding, metrics.padding, on both sides.
        pager.setPadding(metrics.padding, 0, metrics.padding, 0)
        if (hasMetricsChanged) {
            // Posted, not run inline, so the follow-up runs after this call returns and after the
            // padding and data changes above.
            pager.post(SwitchRunnable(28, this, classifyAdapter))
        } else {
            pager.post(BlockRunnable(this, 3))
        }
    }

    /** Apply per-item size/alpha/outline based on how close it is to the center. */
    fun updateCardStyles() {
        val adapter = adapter ?: return
        val metrics = adapter.metrics ?: return

        val center = pager.width / 2f
        // Clamped to at least 1 so the division below cannot be by zero.
        val range = metrics.range.coerceAtLeast(1f)

        for (index in 0 until pager.childCount) {
            val itemView = pager.getChildAt(index) ?: continue
            val coverView = itemView.findViewById<ImageView>(ViewIds.style7CoverView) ?: continue

            val itemCenter = (itemView.left + itemView.right) / 2f
            val distance = abs(itemCenter - center)
            // A factor of 1 means the card is at the center and 0 means it is a full range or more
            // away. Example: width 1080 gives center 540; with range 300, an item centered at 690
            // is 150 away, giving 0.5. With minWidth 200 and maxWidth 300, that yields a width of
            // 250.
            val normalized = (1f - (distance / range).coerceIn(0f, 1f)).coerceIn(0f, 1f)
            // max(1, …) keeps both dimensions positive even when the metrics are zero.
            val targetWidth = max(
                1,
                (metrics.minWidth + (metrics.maxWidth - metrics.minWidth) * normalized).roundToInt()
            )
            val targetHeight = max(
                1,
                (metrics.minHeight + (metrics.maxHeight - metrics.minHeight) * normalized).roundToInt()
            )

            // When the cover lacks FrameLayout params, new WRAP_CONTENT params are built, then
            // overwritten with the target size. Gravity, margins, translation and alpha are reset
            // on every pass, so no earlier effect survives.
            val layoutParams = (coverView.layoutParams as? FrameLayout.LayoutParams)
                ?: FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )
            layoutParams.apply {
                width = targetWidth
                height = targetHeight
                gravity = Gravity.CENTER
                marginStart = 0
                marginEnd = 0
            }
            coverView.layoutParams = layoutParams
            coverView.translationX = 0f
            coverView.alpha = 1f

            // A negative radius is clamped to 0, and a new outline provider is set on every pass.
            val radius = metrics.radius.coerceAtLeast(0f)
            coverView.outlineProvider = BlurOutlineProvider(radius, 2)
            coverView.clipToOutline = true
            // The outline can only be recomputed for a view that has a size, so an unsized view
            // gets a layout-change listener instead.
            if (coverView.width <= 0 || coverView.height <= 0) {
                coverView.addOnLayoutChangeListener(LayoutChangeGuard())
            } else {
                coverView.invalidateOutline()
            }
        }
    }

    /** Ensure the centered item is visually highlighted after snapping. */
    fun highlightCenterCover() {
        val adapter = adapter ?: return
        val layoutManager = pager.layoutManager as? LinearLayoutManager ?: return
        val metrics = adapter.metrics ?: return

        // NO_POSITION, or a center view that is not currently laid out, ends the call without
        // highlighting.
        val centerPosition = n_2.p(pager, layoutManager, metrics).takeIf {
            it != RecyclerView.NO_POSITION
        } ?: return
        val centerView = layoutManager.findViewByPosition(centerPosition) ?: return
        centerView.findViewById<View?>(ViewIds.style7CoverView)?.let { ViewEffects.highlight(it) }
    }

    /** Snap to [targetPosition] and schedule a retry when the previous page is not laid out yet. */
    fun snapToPosition(targetPosition: Int, layoutManager: LinearLayoutManager, retryCount: Int) {
        val helper = snapHelper ?: return
        // The view at targetPosition is preferred; if it is not laid out, the snap helper's choice
        // is used instead.
        val targetView = layoutManager.findViewByPosition(targetPosition) ?: helper.findSnapView(layoutManager) ?: return
        val delta = helper.calculateDistanceToFinalSnap(layoutManager, targetView) ?: return
        // scrollBy is skipped when the offset is zero; cards are restyled either way.
        if (delta[0] != 0 || delta[1] != 0) {
            pager.scrollBy(delta[0], delta[1])
        }
        updateCardStyles()

        val adapter = adapter ?: return
        // A retry happens only in loop mode, for a target above 0, while retryCount is positive.
        if (!adapter.isLoopEnabled() || targetPosition <= 0 || retryCount <= 0) {
            return
        }
        val pageBefore = layoutManager.findViewByPosition(targetPosition - 1)
        if (pageBefore == null) {
            // The retry task receives the same target, layout manager and retryCount.
            pager.post(c_2(this, targetPosition, layoutManager, retryCount))
        }
    }

    /** Clear the scroll listener and adapter references. */
    fun release() {
        scrollListener?.let(pager::removeOnScrollListener)
        scrollListener = null
        adapter = null
        snapPosition = 0
        // Nulling the pager adapter detaches its item views; snapPosition returns to 0.
        pager.adapter = null
    }

    /** Bind the current title/intro into the text panel and reset scroll position. */
    fun bindDescription(adapter: ClassifyAdapter, position: Int) {
        val itemCount = adapter.realCount
        // realCount is used rather than itemCount, so an empty list yields blank text. Example:
        // with realCount 5, position 7 clamps to 4; a missing or non-ClassifyVideoItem entry also
        // yields blank text.
        val item = if (itemCount <= 0) {
            null
        } else {
            val clamped = position.coerceIn(0, itemCount - 1)
            adapter.items.getOrNull(clamped) as? ClassifyVideoItem
        }
        titleView.text = item?.title.orEmpty()
        descView.text = item?.intro.orEmpty()
        // A fresh movement method is set each bind, and scrollTo(0,0) shows a new item's
        // description from the top.
        descView.movementMethod = ScrollingMovementMethod()
        descView.isVerticalScrollBarEnabled = true
        descView.scrollTo(0, 0)
        descView.setOnTouchListener(p_2(5))
    }

    /** Scroll to [position] and re-snap once the pager is laid out. */
    fun scrollToIndex(position: Int) {
        val layoutManager = pager.layoutManager as? LinearLayoutManager ?: return
        // This jumps without animation; the snap task then corrects the offset.
        pager.scrollToPosition(position)
        val task = SnapPositionTask(this, position, layoutManager)
        // Before layout, the task waits for a global layout pass; otherwise it is posted through
        // DelayedCallback.
        if (pager.width <= 0 || !pager.isLaidOut) {
            pager.viewTreeObserver.addOnGlobalLayoutListener(SnapLayoutListener(this, task))
        } else {
            pager.post(DelayedCallback(task, 6))
        }
    }
}
