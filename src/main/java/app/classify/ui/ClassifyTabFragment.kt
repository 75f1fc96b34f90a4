/*
 * Shows one discover tab as a two-column RecyclerView with pull-to-refresh, built from two view
 * models: tabsViewModel is shared with sibling tabs through the parent fragment, and
 * contentViewModel belongs to this page. setupView creates the adapter, layout and refresh header,
 * and bindAdapterState turns the content flows into one flat item list for submitList. The scroll
 * offset is saved per tab id in onPause. onResume and updatePadding arm a restore through
 * awaitingScroll, targetScrollOffset and scrollAttempts, which tryRestoreScroll then uses. The
 * adapter is lateinit, so setupView must run before onResume or bindAdapterState.
 */
package app.classify.ui

import analytics2.PageRegistry
import analytics2.TrackPage
import app.classify.callback.RecyclerRefresher
import app.classify.feed.BlockStateLoading
import app.classify.feed.TrackTabContext
import app.classify.viewmodel.ClassifyHomeViewModel
import app.classify.viewmodel.ClassifyViewModel
import app.common.util.CommonUtils
import app.drama.util.d_2 as IndexedFunction1
import app.mylist.CallbackDispatcher
import app.mylist.MyListSpanSizeLookup
import headerconfig.HeaderConfig as RefreshHeaderConfig
import app.resources.AnimIds
import app.resources.ViewIds as CommonViewIds
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.m
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.zenritro.drama.app.module_base.ui.refresh.LottieRefreshHeader
import com.zenritro.drama.app.module_classify.model.ClassifyListItem
import com.zenritro.drama.app.module_classify.model.ClassifyTabItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ClassifyTabFragment : BaseVideoFragment(LayoutIds.fragment_classify_tab, 0) {

    /**
     * Kept so applyLayoutManager can remove the previous decoration before adding a new one.
     */
    private var spacingDecoration: TabSpacingDecoration? = null
    /**
     * Null until the first applyLayoutManager call, so that first call always installs a layout
     * manager.
     */
    private var lastUsedStaggered: Boolean? = null
    internal var playbackCoordinator: RecyclerRefresher? = null
    internal var isAutoScrolling = false
    /**
     * awaitingScroll, targetScrollOffset and scrollAttempts form the restore state: onResume and
     * updatePadding arm it, and tryRestoreScroll consumes it and clears it when done.
     */
    private var awaitingScroll = false
    private var targetScrollOffset = 0
    private var scrollAttempts = 0

    internal lateinit var adapter: ClassifyAdapter2

    /**
     * These three paddings are captured from the inflated layout in setupView, so updatePadding
     * can put the original values back after changing the top inset.
     */
    private var paddingStart = 0
    private var paddingEnd = 0
    private var paddingBottom = 0
    /**
     * Top padding on narrow screens and the refresh header's start inset; it is read once from
     * prefetchCountFlow in setupView.
     */
    internal var headerInsetPx = 0

    internal var isWideScreen = false
    internal var hasItems = false

    internal var isLoading = false

    private var needsRefreshOnResume = false

    private var refreshHeader: LottieRefreshHeader? = null

    internal var swipeRefreshLayout: SmartRefreshLayout? = null

    private var stateJob: Job? = null

    /**
     * Scoped to the parent fragment, so every tab page shares one instance, including tabPageMap
     * keyed by tab id.
     */
    val tabsViewModel: ClassifyViewModel by viewModels(ownerProducer = { requireParentFragment() })

    val contentViewModel: ClassifyHomeViewModel by viewModels()

    internal var useDefaultBottomPadding = true
    /**
     * Copied into adapter.exposureSeed by onResume and bindAdapterState; it only grows, by one per
     * resume while needsRefreshOnResume is set.
     */
    private var refreshToken: Long = 1L

    /**
     * Always returns PageRegistry.homeFallback.
     */
    override val pageTracker: TrackPage
        get() {
            val page = PageRegistry.home
            return PageRegistry.homeFallback
        }

    override fun setupView(view: View) {
        val listAdapterHost = Yb.d_2(this, 2)
        val indexedFunction = IndexedFunction1(this, 27)
        val callbackDispatcher = CallbackDispatcher(this, 19)
        val adapter = ClassifyAdapter2(listAdapterHost, indexedFunction, callbackDispatcher)
        this.adapter = adapter

        val recycler = view.findViewById<RecyclerView>(ViewIds.recyclerView)

        // Captured before updatePadding below, which overwrites the recycler's padding.
        paddingStart = recycler.paddingStart
        paddingEnd = recycler.paddingEnd
        paddingBottom = recycler.paddingBottom
        headerInsetPx = tabsViewModel.prefetchCountFlow.value

        updatePadding()
        applyLayoutManager(recycler, contentViewModel.trueWaterfallFlow.value)

        recycler.adapter = adapter

        // Reuses a coordinator already stored on the view's tag, so one recycler never gets two.
        // onDestroyView drops only the field, not the tag.
        var coordinator = recycler.getTag(ViewIds.classify_style10_playback_coordinator) as? RecyclerRefresher
        if (coordinator == null) {
            coordinator = RecyclerRefresher(recycler)
            recycler.setTag(ViewIds.classify_style10_playback_coordinator, coordinator)
        }
        playbackCoordinator = coordinator

        recycler.addOnScrollListener(LoadMoreScrollListener(this))

        val refreshLayout = view.findViewById<SmartRefreshLayout>(ViewIds.swipeRefreshLayout)
        swipeRefreshLayout = refreshLayout

        // Only pull-down refresh is enabled on this layout.
        refreshLayout.setEnableLoadMore(false)
        refreshLayout.setEnableHeaderTranslationContent(true)
        refreshLayout.setDragRate(1.0f)
        // configureRefreshHeader below replaces this with 0.5 or 0.35.
        refreshLayout.setHeaderTriggerRate(0.45f)

        val context = requireContext()
        val headerDrawable = AnimIds.refresh_loading
        // This is already a pixel value. For example, on a narrow screen at density 2.0 it is 112.
        val headerHeightResId = headerHeightPx
        val headerMode = SpinnerStyle.FixedFront
        val lottieRefreshHeaderConfig = RefreshHeaderConfig(
            headerDrawable, headerHeightResId,
            32, 8, true, 200, null,
            headerMode, 0.34f, true
        )
        val lottieRefreshHeader = LottieRefreshHeader(context, null, 0, lottieRefreshHeaderConfig)

        refreshHeader = lottieRefreshHeader

        refreshLayout.setRefreshHeader(lottieRefreshHeader)
        // Runs after refreshHeader is assigned, so the header height update inside it reaches the
        // new header.
        configureRefreshHeader(refreshLayout)

        val lifecycleOwner = viewLifecycleOwner
        val onRefresh = ClassifyDeferredAction(this, 0)
        val isRefreshingFlow = contentViewModel.isRefreshingFlow
        refreshLayout.setOnRefreshListener { onRefresh() }

        // Keeps the pull-to-refresh header in step with the refreshing state.
        stateJob = lifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts with the current value. Only false
            // finishes the refresh, and true leaves the layout untouched.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                isRefreshingFlow.collect { refreshing ->
                    if (!refreshing) refreshLayout.finishRefresh()
                }
            }
        }
    }

    /**
     * Sets isPendingRefresh before calling refreshBlocks(false), so a second call made before
     * loading ends does nothing. Once hasLoadedFlow is true, it never loads again.
     */
    override fun loadInitialData() {
        contentViewModel.let { vm ->
            if (!vm.isPendingRefresh && !vm.hasLoadedFlow.value) {
                vm.isPendingRefresh = true
                vm.refreshBlocks(false)
            }
        }
    }

    override fun observeUiState() {
        lifecycleScope.launch {
            // Each run() suspends while it collects, so the two get separate launches and run side
            // by side.
            this@ClassifyTabFragment.m {
                launch { RefreshStateCollector(this@ClassifyTabFragment).run() }
                launch { LoadingStateCollector2(this@ClassifyTabFragment).run() }
            }
        }
    }

    /**
     * Clears references that point into the destroyed view so they are not kept past it.
     */
    override fun onDestroyView() {
        stateJob?.cancel()
        stateJob = null
        playbackCoordinator = null
        swipeRefreshLayout = null
        refreshHeader = null
        super.onDestroyView()
    }

    override fun onPause() {
        // Stores the current offset in the parent-scoped map so it outlives this view. Ids of 0 or
        // less are skipped, and negative offsets are stored as 0.
        view?.findViewById<RecyclerView>(ViewIds.recyclerView)?.let { recycler ->
            val vm = tabsViewModel
            val tabId = tabId
            val offset = recycler.computeVerticalScrollOffset()
            if (tabId <= 0) {
                return@let
            }
            vm.tabPageMap[tabId] = if (offset >= 0) offset else 0
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The flag is consumed here. If it was set, every tab's saved offset is dropped and
        // floating progress is reset, so all tabs start from the top.
        val wasInitialized = CommonUtils.initialized
        CommonUtils.initialized = false
        if (wasInitialized) {
            val vm = tabsViewModel
            vm.tabPageMap.clear()
            vm.floatingProgressState.value = 0.0f
        }
        awaitingScroll = true
        val vm = tabsViewModel
        val savedOffset = vm.tabPageMap[tabId] ?: 0
        targetScrollOffset = savedOffset
        scrollAttempts = 0
        if (needsRefreshOnResume) {
            needsRefreshOnResume = false
            refreshToken++
        }
        // notifyDataSetChanged rebinds every row with the current seed.
        adapter.exposureSeed = refreshToken
        adapter.notifyDataSetChanged()
        view?.findViewById<RecyclerView>(ViewIds.recyclerView)?.let { recycler ->
            recycler.post(ScrollRestore(this, recycler, 0))
            recycler.post(ScrollRestore(this, recycler, 1))
        }
    }

    /**
     * Returns false and changes nothing when the mode is unchanged and a manager exists. Otherwise
     * it installs a two-column staggered or grid manager, rebuilds the spacing, and returns true.
     */
    fun applyLayoutManager(view: RecyclerView, useStaggered: Boolean): Boolean {
        if (lastUsedStaggered == useStaggered && view.layoutManager != null) return false
        lastUsedStaggered = useStaggered
        val layoutManager: RecyclerView.LayoutManager
        if (useStaggered) {
            val staggeredGrid = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            staggeredGrid.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
            layoutManager = staggeredGrid
        } else {
            val grid = GridLayoutManager(requireContext(), 2)
            grid.spanSizeLookup = MyListSpanSizeLookup(this, 1)
            layoutManager = grid
        }
        view.itemAnimator = null
        view.layoutManager = layoutManager
        val currentSpacing = spacingDecoration
        // Removing the old decoration first keeps offsets from stacking each time the mode
        // switches.
        if (currentSpacing != null) {
            view.removeItemDecoration(currentSpacing)
        }
        // These are pixel values despite the names. At density 3.0 they are 27, 36 and 48.
        val topDp = dpToPx(9)
        val bottomDp = dpToPx(12)
        val sideDp = dpToPx(16)
        val newDecoration = TabSpacingDecoration(topDp, bottomDp, sideDp)
        view.addItemDecoration(newDecoration)
        spacingDecoration = newDecoration
        return true
    }

    /**
     * Does nothing without a view. Top padding is 0 on wide screens and headerInsetPx otherwise.
     * If the tab has no saved offset, it re-arms a restore to the top; otherwise it only reposts a
     * restore that is already pending.
     */
    fun updatePadding() {
        val recycler = view?.findViewById<RecyclerView>(ViewIds.recyclerView) ?: return
        val paddingTop = if (isWideScreen) 0 else headerInsetPx
        val paddingBottom = if (useDefaultBottomPadding) {
            this.paddingBottom
        } else {
            dpToPx(12)
        }
        recycler.setPaddingRelative(paddingStart, paddingTop, paddingEnd, paddingBottom)
        val vm = tabsViewModel
        val savedOffset = vm.tabPageMap[tabId] ?: 0
        if (savedOffset == 0) {
            awaitingScroll = true
            targetScrollOffset = 0
            scrollAttempts = 0
            recycler.post(ScrollRestore(this, recycler, 0))
        } else if (awaitingScroll) {
            recycler.post(ScrollRestore(this, recycler, 0))
        }
    }

    /**
     * Takes the larger of 48dp and the mode height. At density 2.5 this gives 140 px on a narrow
     * screen and 575 px on a wide one.
     */
    val headerHeightPx: Int
        get() {
            val minHeightPx = dpToPx(48)
            val desiredHeight = if (isWideScreen) {
                dpToPx(230)
            } else {
                dpToPx(56)
            }
            return if (desiredHeight < minHeightPx) minHeightPx else desiredHeight
        }

    /**
     * Returns null when tabItemsFlow has no item with this id.
     */
    fun selectedTab(): ClassifyTabItem? {
        val targetId = tabId
        return tabsViewModel.tabItemsFlow.value.firstOrNull { it.id == targetId }
    }

    /**
     * Truncates toward zero. For example, 9dp at density 1.5 is 13.5, which becomes 13.
     */
    fun dpToPx(dp: Int): Int {
        return (dp * resources.displayMetrics.density).toInt()
    }

    val tabId: Int
        get() = arguments?.getInt("tabId") ?: 0

    // Restores the saved scroll offset, retrying on later frames up to four times.
    fun tryRestoreScroll(view: RecyclerView) {
        // With an empty list it returns but stays armed, so a later posted attempt can still
        // restore.
        if (!awaitingScroll) return
        if (adapter.itemCount == 0) return
        val targetOffset = if (targetScrollOffset >= 0) targetScrollOffset else 0
        // scrollToPosition only requests a layout, so any offset left over is closed with
        // scrollBy. For example, with 300 left it scrolls by -300 and reposts. It stops at 1 px or
        // less, or on the fourth attempt.
        if (targetOffset == 0) {
            isAutoScrolling = true
            view.scrollToPosition(0)
            tabsViewModel.updateScrollOffset(0.0f, tabId)
            scrollAttempts++
            val currentOffset = view.computeVerticalScrollOffset()
            val safeOffset = if (currentOffset < 0) 0 else currentOffset
            if (safeOffset <= 1 || scrollAttempts >= 4) {
                awaitingScroll = false
                isAutoScrolling = false
                scrollAttempts = 0
                return
            }
            view.scrollBy(0, -safeOffset)
            view.post(ScrollRestore(this, view, 3))
            return
        }
        val currentOffset = view.computeVerticalScrollOffset()
        val safeCurrentOffset = if (currentOffset < 0) 0 else currentOffset
        // For example, a target of 800 with a current offset of 500 scrolls by 300. A difference
        // within 1 px counts as done.
        val delta = targetOffset - safeCurrentOffset
        if (kotlin.math.abs(delta) <= 1) {
            awaitingScroll = false
            isAutoScrolling = false
            scrollAttempts = 0
            return
        }
        isAutoScrolling = true
        view.scrollBy(0, delta)
        // On the fourth attempt it disarms even if the target was not reached.
        scrollAttempts++
        if (scrollAttempts >= 4) {
            awaitingScroll = false
            isAutoScrolling = false
            scrollAttempts = 0
            return
        }
        view.post(ScrollRestore(this, view, 2))
    }

    /**
     * Does nothing for null. Wide screens get a higher trigger rate (0.5) and max drag (2.0) than
     * narrow ones (0.35 and 1.35). The inset is clamped to at least 0, and the header height is
     * recomputed, so calling this again after isWideScreen changes resizes the header.
     */
    fun configureRefreshHeader(layout: SmartRefreshLayout?) {
        if (layout == null) return
        if (isWideScreen) {
            layout.setHeaderTriggerRate(0.5f)
            layout.setHeaderMaxDragRate(2.0f)
        } else {
            layout.setHeaderTriggerRate(0.35f)
            layout.setHeaderMaxDragRate(1.35f)
        }
        val insetStart = headerInsetPx
        layout.setHeaderInsetStartPx(if (insetStart < 0) 0 else insetStart)
        val header = refreshHeader
        if (header != null) {
            header.updateHeaderHeightPx(headerHeightPx)
        }
    }

    fun bindAdapterState() = bindAdapterState(this)

    fun updateEmptyViews() = updateEmptyViews(this)

    companion object {
        /** A page for one discover tab; the tab id reaches its view model through the arguments. */
        fun newInstance(tab: ClassifyTabItem): ClassifyTabFragment =
            ClassifyTabFragment().apply { arguments = bundleOf("tabId" to tab.id) }

        // Builds the list in this order: an optional banner, sections for non-empty blocks, an
        // optional grid header, grid cards, and a Footer that is always last, so the list is never
        // empty.
        fun bindAdapterState(fragment: ClassifyTabFragment) {
            val currentTab = fragment.selectedTab()
            val tabContext = if (currentTab != null) {
                val tabId = currentTab.id
                // tabName falls back from tabName to topName to title, and is null if all three
                // are blank. title falls back from title to topName.
                val tabName = currentTab.tabName.takeIf { it.isNotBlank() }
                    ?: currentTab.topName.takeIf { it.isNotBlank() }
                    ?: currentTab.title.takeIf { it.isNotBlank() }
                val title = currentTab.title.takeIf { it.isNotBlank() }
                    ?: currentTab.topName.takeIf { it.isNotBlank() }
                TrackTabContext(tabId, tabName, title, currentTab.moduleBannerIds)
            } else {
                null
            }
            val adapter = fragment.adapter
            adapter.exposureSource = tabContext
            adapter.exposureSeed = fragment.refreshToken
            val homeState = fragment.contentViewModel

            val modulesBanner = homeState.modulesBannerFlow.value
            val blocks = homeState.blocksFlow.value
            val gridTitle = homeState.gridTitleFlow.value
            val gridSubtitle = homeState.gridSubtitleFlow.value
            val gridVideos = homeState.gridVideosFlow.value
            val isLoadMoreVisible = homeState.isVisibleFlow.value
            val isRefreshingAdditional = homeState.isLoadingFlow.value
            val blockStates = homeState.blockStatesFlow.value
            val blockExposureGenerations = homeState.exposureCountsFlow.value
            val enableTrueWaterfall = homeState.trueWaterfallFlow.value

            val items = mutableListOf<ClassifyListItem>()

            if (modulesBanner != null && modulesBanner.banners.isNotEmpty()) {
                items.add(ClassifyListItem.Banner(modulesBanner))
            }

            blocks.forEachIndexed { index, block ->
                if (block.videos.isNotEmpty()) {
                    val blockId = block.id
                    // A positive id gives a stable key such as "rb_id_7". Otherwise index, type
                    // and title hash are combined. The index counts skipped empty blocks too, so
                    // it always matches the block's position in blocks.
                    val blockKey = if (blockId > 0) {
                        "rb_id_${blockId}"
                    } else {
                        "rb_fb_${index}|${block.mutuallyType}|${block.title.hashCode()}"
                    }
                    // Blocks with no stored state show BlockStateLoading and exposure generation
                    // 0.
                    val state = blockStates[blockKey] ?: BlockStateLoading
                    val exposeGeneration = blockExposureGenerations[blockKey] ?: 0L
                    items.add(ClassifyListItem.RecommendBlockSection(block, blockKey, state, exposeGeneration))
                }
            }

            if (gridVideos.isNotEmpty()) {
                if (gridTitle.isNotBlank()) {
                    items.add(ClassifyListItem.GridHeader(gridTitle, gridSubtitle))
                }
                gridVideos.forEachIndexed { index, video ->
                    items.add(ClassifyListItem.GridCard(index, video, enableTrueWaterfall))
                }
            }

            items.add(ClassifyListItem.Footer(isLoadMoreVisible, isRefreshingAdditional))

            fragment.adapter.submitList(items, io.bidmachine.media3.ui.v_2(fragment, 14))
        }

        // Returns if either view is missing. Visibility 0 is View.VISIBLE and 8 is View.GONE.
        fun updateEmptyViews(fragment: ClassifyTabFragment) {
            val emptyView = fragment.view?.findViewById<View>(CommonViewIds.playerDataLoadingView) ?: return
            val emptyText = fragment.view?.findViewById<TextView>(ViewIds.emptyView) ?: return
            emptyView.visibility = if (fragment.hasItems && !fragment.isLoading && fragment.contentViewModel.isIdle) {
                0
            } else {
                8
            }
            emptyText.visibility = if (!fragment.hasItems && fragment.contentViewModel.isIdle) {
                0
            } else {
                8
            }
        }
    }
}
