/*
 * Shows a discover tab page as one list of ClassifyListItem rows, each subtype getting its own
 * view type, layout and bind path. ListAdapter diffs new lists by stableId and then by equality,
 * so only changed rows are bound again. Banner rows get a fresh inner pager adapter, indicators, a
 * page-change callback and auto-scroll. Block rows pick a renderer by style, set up an inner
 * ClassifyVideoAdapter and a refresh action whose click depends on the block's load state.
 * exposureSource and exposureSeed are read at bind or click time, so a change only reaches rows
 * bound or clicked afterwards.
 */
package app.classify.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.classify.ClassifyActionCallback
import app.classify.feed.BlockStateError
import app.classify.feed.BlockStateLoading
import app.classify.feed.ClassifyVideoAdapter
import app.classify.feed.RendererRegistry
import app.classify.feed.TrackModuleContext
import app.classify.feed.TrackTabContext
import app.dispatch2.BlockBinder
import app.profile.MultiClickListener
import app.video.VideoClickListener
import com.bumptech.glide.Glide
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.V_2
import com.zenritro.drama.app.lib_common.model.RecommendBlockStyle
import com.zenritro.drama.app.module_classify.model.ClassifyListItem

/**
 * The rows of a discover tab page: banner, recommend blocks, the category grid's header and
 * cards, and the footer. onVideoClick opens a clicked drama, onBlockRetry(blockKey) reloads a
 * failed block, onBlockLoadMore(blockKey, blockId) fetches a block's next batch.
 */
internal class ClassifyAdapter2(
    val onVideoClick: VideoClickListener,
    private val onBlockRetry: (Any?) -> Any?,
    private val onBlockLoadMore: (Any?, Any?) -> Any?,
) : ListAdapter<ClassifyListItem, RecyclerView.ViewHolder>(DIFF), BlockBinder {

    /** The tab the rows belong to, for the exposure and click extras. */
    var exposureSource: TrackTabContext? = null

    /** Grows when the page is shown again, so covers are reported once more. */
    var exposureSeed: Long = 1L

    /**
     * bindBlock uses the first renderer whose isStyle matches, so list order decides the winner
     * when several match; with no match the block's layout is left as it was.
     */
    private val renderers = RendererRegistry().renderers

    override val positions = mutableMapOf<String, Int>()

    override val carouselSnapPositions = mutableMapOf<String, Int>()

    /**
     * BlockBinder entry for a block with a server id: passes key and id, in that order, to
     * onBlockLoadMore.
     */
    override fun withIdAction(blockKey: String, blockId: Int) {
        onBlockLoadMore.invoke(blockKey, blockId)
    }

    /**
     * BlockBinder entry for a block without an id: passes only the key to onBlockRetry.
     */
    override fun withoutIdAction(blockKey: String) {
        onBlockRetry.invoke(blockKey)
    }

    /**
     * The when has no else branch, so it must cover every ClassifyListItem subtype; a new subtype
     * does not compile until it gets a view type here.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is ClassifyListItem.Banner -> TYPE_BANNER
        is ClassifyListItem.RecommendBlockSection -> TYPE_BLOCK
        is ClassifyListItem.GridHeader -> TYPE_GRID_HEADER
        is ClassifyListItem.GridRow -> TYPE_GRID_ROW
        is ClassifyListItem.GridCard -> TYPE_GRID_CARD
        is ClassifyListItem.Footer -> TYPE_FOOTER
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_BANNER -> {
                // The banner holder needs the hosting ClassifyFragment: the fragment owning the
                // list, then its parent. Without a parent fragment requireParentFragment throws,
                // and a parent of any other type fails the cast.
                val host = FragmentManager.findFragment<Fragment>(parent).requireParentFragment() as ClassifyFragment
                BannerHolder(host, inflater.inflate(LayoutIds.item_classify_banner, parent, false))
            }
            TYPE_BLOCK -> RowHolder(inflater.inflate(LayoutIds.item_classify_block_section, parent, false))
            TYPE_GRID_HEADER -> RowHolder(inflater.inflate(LayoutIds.item_classify_section_header, parent, false))
            TYPE_GRID_ROW -> RowHolder(inflater.inflate(LayoutIds.item_classify_grid_row, parent, false))
            TYPE_GRID_CARD -> RowHolder(inflater.inflate(LayoutIds.item_classify_grid_card, parent, false))
            else -> RowHolder(inflater.inflate(LayoutIds.item_classify_footer, parent, false))
        }
    }

    /**
     * The holder casts rely on getItemViewType and onCreateViewHolder agreeing: only the banner
     * type creates a BannerHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is ClassifyListItem.Banner -> bindBanner(holder as BannerHolder, item, position)
            is ClassifyListItem.RecommendBlockSection -> bindBlock(holder.itemView, item, position)
            is ClassifyListItem.GridHeader -> {
                holder.itemView.findViewById<TextView>(ViewIds.titleView).text = item.title
                holder.itemView.findViewById<TextView>(ViewIds.subtitleView).apply {
                    text = item.moduleCategory.orEmpty()
                    // A null or blank category hides the subtitle instead of leaving an empty
                    // line.
                    visibility = if (item.moduleCategory.isNullOrBlank()) View.GONE else View.VISIBLE
                }
            }
            is ClassifyListItem.GridRow -> {
                // Two cards per row: left gets rowIndex * 2, right rowIndex * 2 + 1; row 3 gives
                // cards 6 and 7, reported on click as 7 and 8.
                bindCard(holder.itemView.findViewById(ViewIds.leftContainer), item.left, item.rowIndex * 2)
                bindCard(holder.itemView.findViewById(ViewIds.rightContainer), item.right, item.rowIndex * 2 + 1)
            }
            is ClassifyListItem.GridCard -> bindCard(holder.itemView, item.item, item.cardIndex)
            is ClassifyListItem.Footer -> {
                val text = holder.itemView.findViewById<TextView>(ViewIds.footerView)
                // Loading-more text while loading or while more pages remain; the no-more text
                // only when both are false.
                text.setText(if (item.isLoadingMore || item.hasMore) StringIds.classify_loading_more else StringIds.classify_no_more)
            }
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // Stops a recycled banner's auto-scroll so it no longer advances a pager that is off
        // screen.
        if (holder is BannerHolder) holder.stopAutoScroll()
    }

    /**
     * Built on each call, so a click reads the current exposureSource.
     */
    private fun gridContext(): TrackModuleContext = TrackModuleContext(
        moduleName = "分类列表",
        moduleDisplayName = null,
        moduleCategory = null,
        outerIndex = null,
        location = "分类列表",
        tabContext = exposureSource,
    )

    private fun bindCard(card: View, video: com.zenritro.drama.app.lib_common.model.ClassifyVideoItem?, index: Int) {
        if (video == null) {
            // INVISIBLE keeps the card's space, so the other card of a half-filled row keeps its
            // width.
            card.visibility = View.INVISIBLE
            return
        }
        // Reset because a recycled card may have been hidden by an earlier bind.
        card.visibility = View.VISIBLE
        card.findViewById<TextView>(ViewIds.titleView).text = video.title
        card.findViewById<TextView>(ViewIds.subtitleView).text = video.playText
        // Glide.with(card) ties the image request to the card's view.
        Glide.with(card).load(video.coverPath).into(card.findViewById<ImageView>(ViewIds.coverView))
        card.setOnClickListener {
            // Extras carry a 1-based position: index 0 is reported as 1.
            onVideoClick.invoke(video, "分类列表", gridContext().toExposeExtras(index + 1))
        }
    }

    private fun bindBanner(holder: BannerHolder, item: ClassifyListItem.Banner, position: Int) {
        // Runs first since a rebound holder may still hold the previous banner's scheduled scroll.
        holder.stopAutoScroll()
        val banners = item.banner.banners
        // outerIndex is the 1-based row position; moduleId and configureId both take the banner id
        // as text.
        val moduleContext = TrackModuleContext(
            moduleId = item.banner.id.toString(),
            moduleName = item.banner.name,
            moduleDisplayName = item.banner.bannerTitle,
            moduleCategory = item.banner.typeName,
            configureId = item.banner.id.toString(),
            outerIndex = position + 1,
            location = "banner",
            tabContext = exposureSource,
        )
        val onClick = ClassifyActionCallback(4, this, moduleContext)
        // A new inner adapter on each bind; page clicks go through onClick with the banner and its
        // index.
        holder.pager.adapter = ClassifyAdapter(
            banners,
            { banner, index -> onClick.invoke(banner, index) },
            ExposeReporter(item.banner.name, "banner", moduleContext),
        )
        // The number of real banners, not the pager's item count.
        holder.pageCount = banners.size
        val density = holder.itemView.resources.displayMetrics.density
        // Adds one 0×0 indicator view per banner, 4dp apart, then updateIndicators(0) marks the
        // first.
        for (i in banners.indices) {
            holder.indicatorContainer.addView(View(holder.itemView.context), LinearLayout.LayoutParams(0, 0).apply {
                marginEnd = (4 * density).toInt()
            })
        }
        holder.updateIndicators(0)
        // The first banner's image, or null when the module has no banners.
        holder.loadBackground(banners.firstOrNull()?.imageUrl)
        val callback = BannerPageChangeCallback(holder)
        // Kept on the holder as well as registered, so the holder holds the callback it was given.
        holder.pageListener = callback
        holder.pager.registerOnPageChangeCallback(callback)
        // Looping and auto-scroll only with two or more banners; a single banner stays put at item
        // 0.
        if (banners.size > 1) {
            // The first real page sits after the leading copy page.
            holder.pager.setCurrentItem(1, false)
            // Advances by one item; when the pager settles on the trailing copy,
            // BannerPageChangeCallback jumps back to item 1 without animation.
            holder.autoScrollTask = Runnable { holder.pager.currentItem = holder.pager.currentItem + 1 }
            holder.autoScrollEnabled = true
            holder.scheduleAutoScroll()
        }
    }

    private fun bindBlock(root: View, item: ClassifyListItem.RecommendBlockSection, position: Int) {
        val block = item.block
        val header = root.findViewById<View>(ViewIds.headerView)
        root.findViewById<TextView>(ViewIds.titleView).text = block.title
        val contentFrame = root.findViewById<FrameLayout>(ViewIds.contentFrame)
        val list = root.findViewById<RecyclerView>(ViewIds.recyclerView)
        val style = block.getStyle()
        // outerIndex is this row's 1-based position in the tab list.
        val moduleContext = TrackModuleContext(
            moduleId = block.id.toString(),
            moduleName = block.name,
            moduleDisplayName = block.title,
            moduleCategory = block.mutuallyTypeName,
            outerIndex = position + 1,
            location = "推荐位",
            tabContext = exposureSource,
        )
        // A block's style picks its inner layout manager, sizes and spacing.
        while (list.itemDecorationCount > 0) list.removeItemDecorationAt(0)
        // Built from the display density and handed to the renderer with the block's views.
        val dp = V_2(root.resources.displayMetrics.density)
        renderers.firstOrNull { it.isStyle(style) }?.applyLayout(block, root, header, contentFrame, list, dp)
        // Columns handed to the inner adapter: 2 for TWO_ROW, 3 for THREE_ROW and GRID_RANK, 1 for
        // every other style.
        val spanCount = when (style) {
            RecommendBlockStyle.TWO_ROW -> 2
            RecommendBlockStyle.THREE_ROW, RecommendBlockStyle.GRID_RANK -> 3
            else -> 1
        }
        // A fresh inner adapter each bind; exposureSeed and blockExposeGeneration go with it, and
        // the last argument is true only for FREE_PLAY_COMBO.
        list.adapter = ClassifyVideoAdapter(
            block.mutuallyType, exposureSeed, item.blockExposeGeneration, moduleContext, block.videos,
            onVideoClick, block.bgImage, block.isShowLabel(), spanCount,
            style == RecommendBlockStyle.FREE_PLAY_COMBO,
        )
        // "Change batch": the block's next batch; after a failure the action retries the block.
        val refreshAction = root.findViewById<View>(ViewIds.refreshActionContainer)
        val refreshText = root.findViewById<TextView>(ViewIds.refreshTextView)
        when (val state = item.blockState) {
            is BlockStateError -> {
                // Shows the server's message when there is one, else the generic failure text.
                refreshText.text = state.message ?: root.context.getString(StringIds.classify_block_load_failed)
                // After a failure the action retries the whole block by its key.
                refreshAction.setOnClickListener { onBlockRetry.invoke(item.blockKey) }
            }
            else -> {
                refreshText.setText(StringIds.classify_more)
                // Disabled while a request runs, so a second tap cannot start another one.
                refreshAction.isEnabled = state !is BlockStateLoading
                // The listener is given the block, this adapter and the block key.
                refreshAction.setOnClickListener(MultiClickListener(6, block, this, item.blockKey))
            }
        }
    }

    /**
     * Holds no state; each bind finds its views by id again.
     */
    private class RowHolder(view: View) : RecyclerView.ViewHolder(view)

    companion object {
        /** The activity [context] belongs to, unwrapping context wrappers; null when there is none. */
        @JvmStatic
        fun findActivity(adapter: ClassifyAdapter2, context: android.content.Context): android.app.Activity? {
            // Walks the baseContext chain until an Activity appears, e.g. a theme wrapper around
            // an Activity yields that Activity; a context that is not a ContextWrapper gives null.
            var current: android.content.Context? = context
            while (current is android.content.ContextWrapper) {
                if (current is android.app.Activity) return current
                current = current.baseContext
            }
            return null
        }

        /**
         * View type ids; each must differ from the others so getItemViewType and
         * onCreateViewHolder pick the same layout.
         */
        const val TYPE_BANNER = 1
        const val TYPE_BLOCK = 2
        const val TYPE_GRID_HEADER = 3
        const val TYPE_GRID_ROW = 4
        const val TYPE_FOOTER = 5
        /** A grid card fills one of the two spans; every other row spans both. */
        const val TYPE_GRID_CARD = 9

        private val DIFF = object : DiffUtil.ItemCallback<ClassifyListItem>() {
            // Rows with the same stableId are treated as one row that may have changed.
            override fun areItemsTheSame(oldItem: ClassifyListItem, newItem: ClassifyListItem) =
                oldItem.stableId == newItem.stableId

            // Equal rows are not bound again; any difference rebinds that row in place.
            override fun areContentsTheSame(oldItem: ClassifyListItem, newItem: ClassifyListItem) =
                oldItem == newItem
        }
    }
}
