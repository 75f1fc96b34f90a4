/*
 * Hosts the classify screen: a header with blurred backgrounds, a row of text tabs above a
 * ViewPager2 of per-tab fragments, and a recent-watch card with normal and compact forms. Finished
 * tab data from uiState rebuilds the tab row and adapter through populateTabs. The pager's page
 * callback then drives selectTab and updateTabIndicator, so styling, scrolling and the indicator
 * follow swipes. floatingState picks which card form shows, and lastExposedKey keeps the same
 * vid-eid exposure from being sent twice. returningFromPlayer, set when the card opens the player,
 * makes onResume report the exposure again.
 */
package app.classify.ui

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import app.component.ComponentHolder
import components.GeneratedComponentOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import app.classify.viewmodel.ClassifyViewModel
import app.classify.viewmodel.loadTabs
import app.episode.ui.BaseFragment
import app.recharge.ui.BlurOutlineProvider
import analytics2.EventTracker
import analytics2.HomeTabEvents
import analytics2.PageRegistry
import analytics2.TabTitles
import analytics2.PageType
import analytics2.TrackOptions
import analytics2.TrackPage
import analytics2.TrackSource
import com.zenritro.drama.app.module_classify.R
import com.zenritro.drama.app.module_classify.model.ClassifyTabItem
import com.zenritro.drama.app.module_classify.model.RecentFloatingState
import com.zenritro.drama.app.module_classify.model.RecentWatchItem
import com.zenritro.drama.app.module_player.PlayerActivity
import dagger.hilt.android.AndroidEntryPoint
import eightbitlab.com.blurview.BlurTarget
import eightbitlab.com.blurview.BlurView
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ClassifyFragment : BaseFragment(R.layout.fragment_classify), GeneratedComponentOwner {
    /**
     * The generated getter is renamed on the JVM so it does not clash with getViewModel below,
     * which has the same name but returns a TrackPage.
     */
    @get:JvmName("getViewModel2")
    val viewModel: ClassifyViewModel by viewModels()

    override fun getViewModel(): TrackPage = PageRegistry.home

    /**
     * One TextView per tab in display order; its indexes equal pager positions, which selectTab
     * and updateTabIndicator rely on. It is cleared on every rebuild and in onDestroyView.
     */
    private val tabViews = mutableListOf<TextView>()
    /**
     * Last position from onPageSelected; populateTabs reapplies it after rebuilding the row, so
     * the highlighted tab survives a data refresh.
     */
    internal var currentTabIndex = 0

    override fun initViews(view: View) {
        // 搜索按钮点击
        view.findViewById<View>(R.id.classifySearchButton).setOnClickListener(ClassifyClickListener(this, 4))

        // Pads the overlay's top by the status-bar inset so its content sits below the status bar;
        // the insets are returned unchanged so they still reach the children.
        ViewCompat.setOnApplyWindowInsetsListener(view.findViewById<View>(R.id.headerOverlay)) { overlay, insets ->
            val statusBarTop = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            overlay.setPadding(overlay.paddingLeft, statusBarTop, overlay.paddingRight, overlay.paddingBottom)
            insets
        }
        // All three blur views blur the same BlurTarget and use the window decor background as the
        // frame-clear drawable; that drawable is null when the fragment has no activity.
        view.findViewById<BlurTarget>(R.id.blurTarget).let { target ->
            val windowBackground = activity?.window?.decorView?.background
            view.findViewById<BlurView>(R.id.headerBlurView)
                .setupWith(target)
                .setFrameClearDrawable(windowBackground)
                .setBlurRadius(18f)
            view.findViewById<BlurView>(R.id.headerBlurView).setOverlayColor(Color.argb(34, 12, 14, 20))

            val normalBlur = view.findViewById<BlurView>(R.id.recentFloatingNormalBlurView)
            normalBlur
                .setupWith(target)
                .setFrameClearDrawable(windowBackground)
                .setBlurRadius(10f)
            normalBlur.setOverlayColor(Color.argb(82, 0, 0, 0))
            // The rounded outline needs a real size, so it is applied after each layout change and
            // once after the first layout via post; applyBlurOutline ignores calls while the view
            // is 0x0.
            normalBlur.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> applyBlurOutline(normalBlur) }
            normalBlur.post { applyBlurOutline(normalBlur) }

            view.findViewById<BlurView>(R.id.recentFloatingCompactBlurView)
                .setupWith(target)
                .setFrameClearDrawable(windowBackground)
                .setBlurRadius(18f)
            view.findViewById<BlurView>(R.id.recentFloatingCompactBlurView).setOverlayColor(Color.argb(51, 0, 0, 0))
        }

        view.findViewById<ViewPager2>(R.id.viewPager).let { pager ->
            pager.isSaveEnabled = false
            pager.getChildAt(0)?.isSaveEnabled = false
            // Kept in a field so onDestroyView can unregister this same instance.
            pageCallback = object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    // The fractional position lets the indicator slide between tabs, e.g. page 1
                    // scrolled 40% toward page 2 gives 1.4.
                    updateTabIndicator(position + positionOffset)
                }
                override fun onPageSelected(position: Int) {
                    currentTabIndex = position
                    selectTab(position)
                }
            }
            pager.registerOnPageChangeCallback(pageCallback)
        }

        // 圆角描边渐变背景
        val normalContent = view.findViewById<FrameLayout>(R.id.recentFloatingNormalContent)
        if (normalContent != null) {
            val colors = intArrayOf(
                Color.parseColor("#80FFFFFF"),
                Color.parseColor("#33FFFFFF"),
            )
            // Builds a ring: an outer rounded rect with a 1dp inset hole, so only a thin gradient
            // border is drawn. At density 3 the corner radius is 24px, the stroke 3px and the
            // inner radius 21px, keeping inner and outer corners concentric.
            val cornerRadius = 8.dpToPx().toFloat()
            val strokeDensity = 1f * resources.displayMetrics.density
            val radii = FloatArray(8) { cornerRadius }
            val inset = RectF(strokeDensity, strokeDensity, strokeDensity, strokeDensity)
            // Clamped at zero so a stroke wider than the corner cannot give a negative radius.
            val innerRadius = (cornerRadius - strokeDensity).coerceAtLeast(0f)
            val innerRadii = FloatArray(8) { innerRadius }
            val shapeDrawable = RoundRectShape(radii, inset, innerRadii)
            val bg = ShapeDrawable(shapeDrawable)
            // The shader is rebuilt on each resize, so the gradient spans the drawable's current
            // bounds from the top-left to the bottom-right corner.
            bg.shaderFactory = object : ShapeDrawable.ShaderFactory() {
                override fun resize(width: Int, height: Int): Shader {
                    return LinearGradient(0f, 0f, width.toFloat(), height.toFloat(), colors, null, Shader.TileMode.CLAMP)
                }
            }
            normalContent.background = bg
        }

        // Both card forms read the item from floatingState at click time; a null item makes the
        // click do nothing.
        view.findViewById<View>(R.id.recentFloatingNormal).setOnClickListener {
            viewModel.floatingState.value.item?.let(::openRecentWatch)
        }
        view.findViewById<View>(R.id.recentCloseButton).setOnClickListener {
            // The two close buttons call different view-model methods: closeRecentFloating here,
            // dismissRecentFloating on the compact card.
            viewModel.closeRecentFloating()
        }
        view.findViewById<View>(R.id.recentFloatingCompact).apply {
            view.findViewById<View>(R.id.recentCompactCloseButton).setOnClickListener {
                viewModel.dismissRecentFloating()
            }
            setOnClickListener {
                viewModel.floatingState.value.item?.let(::openRecentWatch)
            }
        }

        // 初始隐藏 tab 行（等数据加载后再显示）
        setTabBarVisible(false)
        // Posted so the header is laid out again after the first pass, once the mask height set by
        // setTabBarVisible(false) is in place.
        view.findViewById<View>(R.id.headerOverlay).post {
            refreshHeaderLayout()
        }
    }

    override fun observeData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Each collector runs only while the view is at least STARTED and starts again every
            // time it returns to STARTED.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // Tabs are rebuilt only for a finished, error-free state; loading and error
                    // states leave the current tab row untouched.
                    viewModel.uiState.collect { state ->
                        if (!state.isLoading && state.error == null) {
                            populateTabs(state.tabs)
                        }
                    }
                }
                launch {
                    viewModel.floatingState.collect { state ->
                        renderRecentFloating(state)
                    }
                }
            }
        }
    }

    override fun loadData() {
        // Uses the fragment's scope, not the view's, so the load is not cancelled when only the
        // view is destroyed.
        lifecycleScope.launch {
            viewModel.loadTabs()
        }
    }

    override fun onResume() {
        super.onResume()
        // Clearing lastExposedKey after returning from the player lets trackRecentExpose send the
        // exposure again for the same item, but only when the normal form is showing.
        if (returningFromPlayer) {
            returningFromPlayer = false
            lastExposedKey = null
            val item = viewModel.floatingState.value.item
            if (item != null && viewModel.floatingState.value.normal) {
                trackRecentExpose(item)
            }
        }
        // Requested on every resume; any change reaches the card through floatingState and
        // renderRecentFloating.
        viewModel.refreshRecentWatch()
    }

    internal fun populateTabs(tabs: List<ClassifyTabItem>) {
        // Returns early when the view is gone, e.g. a late emission after onDestroyView.
        val container = view?.findViewById<LinearLayout>(R.id.tabContainer) ?: return
        val pager = view?.findViewById<ViewPager2>(R.id.viewPager) ?: return
        (pager.adapter as? ClassifyTabsAdapter ?: ClassifyTabsAdapter(this).also { pager.adapter = it }).submit(tabs)
        // The row is rebuilt from scratch so tabViews indexes always match the adapter positions
        // just submitted.
        container.removeAllViews()
        tabViews.clear()

        for ((index, tab) in tabs.withIndex()) {
            val tv = TextView(requireContext()).apply {
                text = tab.title
                setTextColor(Color.parseColor("#C3CAD6"))
                textSize = 15f
                setPadding(0, 10.dpToPx(), 0, 5.dpToPx())
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).also { if (index != tabs.lastIndex) it.marginEnd = 28.dpToPx() }
                setOnClickListener {
                    // A click only moves the pager; text styling follows through onPageSelected.
                    pager.setCurrentItem(index, true)
                }
            }
            container.addView(tv)
            tabViews.add(tv)
        }

        // Posted so the row is shown and the saved tab restyled after the new TextViews are
        // attached; an empty list still shows the bar, and selectTab then returns at once.
        container.post {
            setTabBarVisible(true)
            selectTab(currentTabIndex)
        }
    }

    private fun renderRecentFloating(state: RecentFloatingState) {
        val root = view ?: return
        val item = state.item
        // With nothing to show both forms are hidden, and their alpha is set from state.normal (1
        // for the chosen form, 0 for the other). Clearing lastExposedKey makes the next appearance
        // count as a new exposure.
        if (!state.visible || item == null) {
            root.findViewById<View>(R.id.recentFloatingNormal).isVisible = false
            root.findViewById<View>(R.id.recentFloatingCompact).isVisible = false
            root.findViewById<View>(R.id.recentFloatingNormal).alpha = if (state.normal) 1f else 0f
            root.findViewById<View>(R.id.recentFloatingCompact).alpha = if (state.normal) 0f else 1f
            lastExposedKey = null
            return
        }

        val targetView = if (state.normal) {
            root.findViewById<View>(R.id.recentFloatingNormal)
        } else {
            root.findViewById<View>(R.id.recentFloatingCompact)
        }
        val hiddenView = if (state.normal) {
            root.findViewById<View>(R.id.recentFloatingCompact)
        } else {
            root.findViewById<View>(R.id.recentFloatingNormal)
        }

        // The other form is hidden before the target is shown, so at most one form is visible.
        hiddenView.isVisible = false
        targetView.isVisible = true

        // Only the normal form counts as an exposure; repeats of the same item are dropped in
        // trackRecentExpose, so re-emitted states send no extra event.
        if (state.normal) {
            trackRecentExpose(item)
        }
    }

    internal fun trackRecentExpose(item: RecentWatchItem) {
        // Items without a positive vid and eid are never reported.
        if (item.vid <= 0 || item.eid <= 0) return
        // The key pairs both ids, e.g. vid 12 and eid 3 give "12-3"; that pair is reported once
        // until the card is hidden or the user returns from the player.
        val key = "${item.vid}-${item.eid}"
        if (key == lastExposedKey) return
        lastExposedKey = key
        // On top of the local key check, the tracker receives an 800ms dedup window keyed on the
        // same pair.
        EventTracker.track(
            "DramaCoverExpose", PageType.HOME,
            properties = mapOf(
                "vid" to item.vid, "eid" to item.eid, "keyword" to "",
                "location" to "上次观看浮窗",
            ),
            options = TrackOptions(
                dedupWindowMs = 800L,
                dedupKey = "DramaCoverExpose-last-watch-$key",
            ),
        )
    }

    fun openRecentWatch(item: RecentWatchItem) {
        // Set before leaving, so onResume reports the card exposure again when the player closes.
        returningFromPlayer = true
        val page = PageType.HOME
        // The click event passes a 250ms throttle window to the tracker.
        EventTracker.track(
            "DramaCoverClick", page,
            properties = mapOf(
                "vid" to item.vid, "eid" to item.eid,
                "location" to "上次观看浮窗", "keyword" to "",
            ),
            options = TrackOptions(
                throttleWindowMs = 250L,
            ),
        )
        val context = requireContext()
        val path = TabTitles.resolveTabTitle(requireContext(), page.pageId, page.pageName, PageRegistry.home.pageDisplayName)
        val defaultSource = TrackSource(
            page.pageId, page.pageName, path,
            srcModuleId = null, srcModuleName = null,
            srcLocation = "上次观看浮窗", playSourceMethod = "点击剧封面跳转播放器",
        )
        // The home-tab event source wins; defaultSource, built from the home page ids and the
        // resolved tab title path, is used only when buildHomeTabEvent returns null.
        val source = HomeTabEvents.buildHomeTabEvent(
            requireContext(), page.pageId, "上次观看浮窗",
            playSourceMethod = "点击剧封面跳转播放器",
        ) ?: defaultSource
        startActivity(
            PlayerActivity.newIntent(
                context, vid = item.vid, eid = item.eid,
                source = source,
            )
        )
    }

    internal fun setTabBarVisible(visible: Boolean) {
        // A hidden tab row pairs with an 88dp header mask and a visible one with 128dp; the layout
        // params are reassigned only when the height really changes, avoiding a needless layout
        // request.
        val root = view ?: return
        root.findViewById<HorizontalScrollView>(R.id.tabScrollView)?.visibility =
            if (visible) View.VISIBLE else View.GONE
        val headerMaskView = root.findViewById<View>(R.id.headerMaskView)
        val maskHeight = if (visible) 128.dpToPx() else 88.dpToPx()
        if (headerMaskView.layoutParams.height != maskHeight) {
            headerMaskView.layoutParams = headerMaskView.layoutParams.apply { height = maskHeight }
        }
    }

    /**
     * 平滑指示器：position 为 0.0~N-1.0 的精确浮点值。
     * 根据当前滑动位置线性插值计算中间态的位置和宽度。
     */
    fun updateTabIndicator(position: Float) {
        val root = view ?: return
        val indicator = root.findViewById<View>(R.id.tabIndicator) ?: return
        val container = view?.findViewById<LinearLayout>(R.id.tabContainer) ?: return
        if (tabViews.isEmpty()) return

        // 找到当前滑动位置所在的 tab 下标
        val idx = position.coerceIn(0f, (tabViews.size - 1).toFloat())
        val floor = idx.toInt()
        val ceil = (floor + 1).coerceAtMost(tabViews.lastIndex)
        val frac = idx - floor

        val floorTab = tabViews[floor]
        val ceilTab = tabViews[ceil]

        // 插值：位置 + 宽度
        val leftPx = floorTab.left + (ceilTab.left - floorTab.left) * frac
        val widthPx = floorTab.width + (ceilTab.width - floorTab.width) * frac

        // Applied in a post; leftMargin adds container.left because tab lefts are relative to the
        // container, and the cast requires the indicator's parent to be a FrameLayout.
        indicator.post {
            val lp = indicator.layoutParams as FrameLayout.LayoutParams
            lp.width = widthPx.toInt()
            lp.leftMargin = (container.left + leftPx).toInt()
            indicator.layoutParams = lp
        }
    }

    fun selectTab(index: Int) {
        if (tabViews.isEmpty()) return
        // The chosen tab becomes 18sp, bold and white, all others 15sp and normal; an out-of-range
        // index leaves every tab unselected and skips the scroll below.
        tabViews.forEachIndexed { i, tv ->
            val active = i == index
            tv.textSize = if (active) 18f else 15f
            tv.setTextColor(Color.parseColor(if (active) "#FFFFFF" else "#C3CAD6"))
            tv.setTypeface(tv.typeface, if (active) Typeface.BOLD else Typeface.NORMAL)
        }

        // 让滚动容器跟随选中的 tab，使其水平居中
        view?.findViewById<HorizontalScrollView>(R.id.tabScrollView)?.let { scroll ->
            val tv = tabViews.getOrNull(index) ?: return@let
            scroll.post {
                // Centers the tab, e.g. left 300 and width 60 in a 360-wide scroll view gives 300
                // - 150 = 150; negative results for the first tabs clamp to 0.
                val scrollLeft = tv.left - (scroll.width - tv.width) / 2
                scroll.scrollTo(scrollLeft.coerceAtLeast(0), 0)
            }
        }

        // 指示器通过 onPageScrolled 回调更新，此处不再重复设置
        tabViews.firstOrNull()?.post { refreshHeaderLayout() }
    }

    /**
     * Assigned in initViews and read in onDestroyView, so initViews must run before the view is
     * destroyed.
     */
    private lateinit var pageCallback: ViewPager2.OnPageChangeCallback

    // The Hilt parts of an @AndroidEntryPoint fragment: its component, and the view-model
    // factory that builds the view models from it.
    @Volatile
    private var componentHolder: ComponentHolder? = null

    /**
     * Double-checked locking: the volatile holder is created once under the fragment's lock, and
     * later calls skip the lock.
     */
    override fun generatedComponent(): Any {
        if (componentHolder == null) {
            synchronized(this) {
                if (componentHolder == null) componentHolder = ComponentHolder(this)
            }
        }
        return componentHolder!!.generatedComponent()
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = com.facebook.appevents.j_2.u(this, super.defaultViewModelProviderFactory)

    override fun onDestroyView() {
        // The callback is unregistered so the pager stops calling into this fragment once its view
        // is gone; tabViews is cleared because its TextViews belonged to that view.
        view?.findViewById<ViewPager2>(R.id.viewPager)?.unregisterOnPageChangeCallback(pageCallback)
        tabViews.clear()
        super.onDestroyView()
    }

    private fun applyBlurOutline(blur: BlurView) {
        // Skipped until the view has a size; clipToOutline then clips the blur to the
        // BlurOutlineProvider shape with an 8dp radius.
        if (blur.width <= 0 || blur.height <= 0) return
        val radius = 8.dpToPx().toFloat()
        blur.clipToOutline = true
        blur.outlineProvider = BlurOutlineProvider(radius)
    }

    fun refreshHeaderLayout() {
        val root = view ?: return
        val headerOverlay = root.findViewById<View>(R.id.headerOverlay)
        // Posted, so the layout request runs on the overlay's next message-loop turn instead of
        // inside the current layout or callback.
        headerOverlay.post {
            headerOverlay.requestLayout()
        }
    }

    /**
     * Renamed on the JVM because this extension and the public dpToPx(Int) below would otherwise
     * share one signature.
     */
    @JvmName("intDpToPx")
    private fun Int.dpToPx(): Int = (this * resources.displayMetrics.density).roundToInt()

    fun dpToPx(value: Int): Int = value.dpToPx()

    companion object {
        /** Applies the rounded outline to the blur view once it has been laid out. */
        @JvmStatic
        fun setupBlur(blur: BlurView, fragment: ClassifyFragment) = fragment.applyBlurOutline(blur)
    }

    /**
     * vid-eid key of the last reported card exposure, or null when the next appearance must be
     * reported.
     */
    private var lastExposedKey: String? = null

    // 从播放器返回时需要重新上报浮窗曝光
    private var returningFromPlayer = false
}
