/*
 * One RecyclerView adapter feeds either banner pages or a row of covers, chosen by which
 * constructor runs. getIndicatorIndex folds every adapter position, including the wrap-around
 * copies, back onto a real item index. getPagePosition does the reverse for a real index. Cover
 * width, cover size and corner radius come from resolveWidthState, which keeps searching until it
 * finds a positive width. Each bind wires the click callback and invokes the exposure callback
 * with the real index, so the copies report the same index as the originals.
 */
package app.classify.ui

import android.graphics.Outline
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.classify.callback.CarouselMetrics
import app.classify.callback.LayoutChangeGuard
import app.classify.callback.OutlineInvalidateListener
import app.classify.callback.RecommendCoverHolder
import com.zenritro.drama.app.lib_common.model.ClassifyVideoItem
import com.zenritro.drama.app.module_classify.R
import com.zenritro.drama.app.module_classify.model.ClassifyBannerItem

/**
 * 两种模式共用一个适配器。
 *
 * mode 0：分类 Banner 页，多于一项时首尾各多一页用于循环
 * mode 1：封面列表，最多 6 项，多于一项时同样首尾循环
 */
class ClassifyAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * When non-null, resolveWidthState returns this value at once instead of measuring.
     */
    var metrics: CarouselMetrics? = null
    /**
     * Set only by the constructor that runs; getItemCount, onCreateViewHolder, onBindViewHolder
     * and getIndicatorIndex all branch on it.
     */
    val mode: Int
    val items: List<Any?>

    // mode 0：点击回调 (item, index)；mode 1：曝光绑定 (coverView, item, index)
    val onItemBind: Function<Unit>

    // mode 0：曝光回调；mode 1：点击回调
    val onItemClick: Function3<View, Any, Int, Unit>
    /**
     * Number of real items after any trimming, excluding the loop copies; every count and index
     * clamp derives from it.
     */
    val realCount: Int

    /**
     * The cast is unchecked and erased at runtime. It holds because mode 1 binding only ever
     * passes ClassifyVideoItem values to onItemClick.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(
        items: List<ClassifyVideoItem>,
        onItemClick: (View, ClassifyVideoItem, Int) -> Unit,
        onItemExposeBind: ExposeReporter
    ) : super() {
        mode = 1
        this.onItemClick = onItemClick as Function3<View, Any, Int, Unit>
        onItemBind = onItemExposeBind
        // take(6) drops every item past the sixth, so realCount is at most 6 here.
        this.items = items.take(6)
        realCount = this.items.size
    }

    /**
     * Keeps the whole list untrimmed and puts the two callbacks in the opposite fields from the
     * cover constructor.
     */
    constructor(
        items: List<ClassifyBannerItem>,
        onClick: (ClassifyBannerItem, Int) -> Unit,
        onExpose: ExposeReporter
    ) : super() {
        mode = 0
        this.items = items
        onItemBind = onClick
        onItemClick = onExpose
        realCount = items.size
    }

    companion object {
        /**
         * Sets the item to the computed item width and full parent height, and does nothing when
         * no width can be resolved.
         */
        @JvmStatic
        fun applyCoverWidth(adapter: ClassifyAdapter, recyclerView: RecyclerView, view: View) {
            val metrics = adapter.resolveWidthState(recyclerView) ?: return
            val lp = view.layoutParams as RecyclerView.LayoutParams
            // Returns early when both sizes already match, since assigning layoutParams requests
            // another layout pass.
            if (lp.width == metrics.itemWidth && lp.height == RecyclerView.LayoutParams.MATCH_PARENT) return
            lp.width = metrics.itemWidth
            lp.height = RecyclerView.LayoutParams.MATCH_PARENT
            view.layoutParams = lp
        }
    }

    /**
     * Looping starts at two real items; with 0 or 1 items there are no wrap-around copies.
     */
    fun isLoopEnabled() = realCount > 1

    /**
     * Tries, in order, the list's laid-out width, its measured width, the first ancestor with a
     * positive width (starting from the list itself) and finally the screen width. It returns null
     * only when even the screen width is not positive.
     */
    fun resolveWidthState(recyclerView: RecyclerView): CarouselMetrics? {
        metrics?.let { return it }
        var width = recyclerView.width
        if (width <= 0) width = recyclerView.measuredWidth
        if (width <= 0) {
            // 向上查找第一个已有宽度的父 View，都没有时退回屏幕宽度
            var current: View? = recyclerView
            while (current != null) {
                if (current.width > 0) { width = current.width; break }
                current = current.parent as? View
            }
            if (width <= 0) width = recyclerView.resources.displayMetrics.widthPixels
        }
        if (width <= 0) return null
        return com.facebook.appevents.j_2.q(width, recyclerView.resources)
    }

    /**
     * Clamps a real index into range and adds one when looping, which skips the leading copy. With
     * 3 items, index 5 clamps to 2 and maps to adapter position 3. An empty list returns 0.
     */
    fun getPagePosition(logicalPosition: Int): Int {
        if (realCount <= 0) return 0
        val last = realCount - 1
        val pos = logicalPosition.coerceIn(0, last)
        return if (isLoopEnabled()) pos + 1 else pos
    }

    /**
     * With 3 looping items the adapter has 5 positions: 0 is the copy of the last item and maps to
     * 2, 4 is the copy of the first item and maps to 0, and 1..3 map to 0..2. Mode 1 returns 0 for
     * an empty list.
     */
    fun getIndicatorIndex(adapterPosition: Int): Int {
        return when (mode) {
            1 -> {
                if (realCount <= 0) 0
                else if (!isLoopEnabled()) adapterPosition.coerceIn(0, realCount - 1)
                else when (adapterPosition) {
                    0 -> realCount - 1
                    getItemCount() - 1 -> 0
                    else -> (adapterPosition - 1).coerceIn(0, realCount - 1)
                }
            }
            else -> {
                if (!isLoopEnabled()) adapterPosition.coerceIn(0, realCount - 1)
                else when (adapterPosition) {
                    0 -> realCount - 1
                    getItemCount() - 1 -> 0
                    else -> (adapterPosition - 1).coerceIn(0, realCount - 1)
                }
            }
        }
    }

    // ── 公共接口 ──────────────────────────────────────────────────────────

    override fun getItemCount(): Int = when (mode) {
        // Both modes give the same counts in every case, for example 0 → 0, 1 → 1 and 4 → 6.
        1 -> if (realCount <= 0) 0 else if (isLoopEnabled()) realCount + 2 else realCount
        else -> if (realCount <= 1) realCount else realCount + 2
    }

    /**
     * viewType is ignored, so mode alone picks the holder class.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (mode) {
        1 -> {
            val container = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_classify_style7_intro_cover_item, parent, false)
            // The inflated params are replaced with wrap-content width and match-parent height;
            // applyCoverWidth later overwrites the width.
            container.layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.MATCH_PARENT
            )
            RecommendCoverHolder(container)
        }

        else -> {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_classify_banner_page, parent, false)
            BannerPageHolder(view)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (mode) {
            1 -> {
                val h = holder as RecommendCoverHolder
                val rv = h.itemView.parent as? RecyclerView
                val itemView = h.itemView
                val parentRv = itemView.parent as? RecyclerView
                // Width is applied only when the item view already has a RecyclerView parent at
                // bind time.
                if (parentRv != null) {
                    applyCoverWidth(this, parentRv, itemView)
                    // 列表尚未完成布局时，等布局后再补一次宽度
                    if (parentRv.width <= 0) {
                        parentRv.addOnLayoutChangeListener(LayoutChangeGuard(this, parentRv, itemView))
                        parentRv.post { applyCoverWidth(this@ClassifyAdapter, parentRv, itemView) }
                    }
                }
                // The adapter position folds onto a real index, so copies bind the same item. The
                // click handler reports the whole item view, while the exposure callback receives
                // the cover view.
                val idx = getIndicatorIndex(position)
                val item = items[idx] as ClassifyVideoItem

                // With no list parent or no resolvable width, the cover keeps its current size and
                // outline.
                val metrics = rv?.let { resolveWidthState(it) }

                val cover = h.coverView
                if (metrics != null) {
                    val flp = cover.layoutParams as FrameLayout.LayoutParams
                    flp.width  = metrics.coverWidth
                    flp.height = metrics.coverHeight
                    flp.gravity = Gravity.CENTER
                    cover.layoutParams = flp
                    // A negative radius is clamped to 0, which gives square corners.
                    val radius = metrics.cornerRadius.coerceAtLeast(0f)
                    // The outline reads the view's size each time it is requested, so once
                    // invalidated the rounded rectangle follows later size changes.
                    cover.outlineProvider = object : ViewOutlineProvider() {
                        override fun getOutline(view: View, outline: Outline) {
                            outline.setRoundRect(0, 0, view.width, view.height, radius)
                        }
                    }
                    cover.clipToOutline = true
                    // Invalidating only helps once the cover has a size; until then
                    // OutlineInvalidateListener is attached to its layout changes.
                    if (cover.width > 0 && cover.height > 0) cover.invalidateOutline()
                    else cover.addOnLayoutChangeListener(OutlineInvalidateListener())
                }
                // 封面图（Glide）
                val context = h.itemView.context
                // Converts 6 dp to pixels with truncation, giving 18 at density 3.0, and feeds
                // that into the image request chain.
                val coverRadius = (6 * context.resources.displayMetrics.density).toInt()
                com.bumptech.glide.b_2.b(context).c(context)
                    .i(item.coverPath)
                    .a(M4.e_2.v(u4.g_2(D4.h_2(), D4.A_2(coverRadius))))
                    .A(cover)

                // 曝光上报 + 点击
                cover.setOnClickListener { onItemClick(h.itemView, item, idx) }
                (onItemBind as Function3<View, Any, Int, Unit>).invoke(cover, item, idx)
            }

            else -> {
                val h = holder as BannerPageHolder
                val indicatorPos = getIndicatorIndex(position)
                val item = items[indicatorPos] as ClassifyBannerItem
                // The play button and a tap anywhere on the page both invoke the click callback
                // stored in onItemBind with the same item and real index.
                val onPlay = { (onItemBind as (ClassifyBannerItem, Int) -> Unit).invoke(item, indicatorPos) }
                val onClick = onItemBind as (ClassifyBannerItem, Int) -> Unit
                val context = h.itemView.context
                val imageUrl = item.imageUrl
                val imageView: ImageView = h.itemView.findViewById(R.id.bannerImageView)
                val radius = (0 * context.resources.displayMetrics.density).toInt()
                val transformation = if (radius > 0) u4.g_2(D4.h_2(), D4.A_2(radius)) else u4.g_2(D4.h_2())
                com.bumptech.glide.b_2.b(context).c(context)
                    .i(imageUrl)
                    .a(M4.e_2.v(transformation))
                    .A(imageView)
                h.itemView.findViewById<TextView>(R.id.titleView).text = item.title
                h.itemView.findViewById<TextView>(R.id.descView).text = item.desc
                val playButton: View = h.itemView.findViewById(R.id.playButton)
                // 仅类型为 2 的 Banner 显示播放按钮
                playButton.visibility = if (item.jumpType == 2) View.VISIBLE else View.GONE
                h.itemView.setOnClickListener { onClick(item, indicatorPos) }
                h.itemView.findViewById<View>(R.id.playButton).setOnClickListener { onPlay() }
                // The exposure reporter stored in onItemClick runs on every bind, copies included,
                // with the page view and the real index.
                onItemClick(h.itemView, item, indicatorPos)
            }
        }
    }
}
