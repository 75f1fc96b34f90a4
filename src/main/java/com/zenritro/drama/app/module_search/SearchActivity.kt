/*
 * Runs the search screen. It wires the text box, the submit/clear button and the keyboard, sends
 * each submitted keyword to SearchViewModel, and redraws the whole screen from each emitted
 * SearchUiState in renderUi. renderUi switches between loading, results, error, history,
 * no-results, idle hint and recommendation blocks. It reports SearchSubmit and SearchResult
 * events, and a page view when the tracked page changes. needsRefresh and refreshVersion let
 * onResume force the result adapter and every recommend adapter to rebind. lastSearchTime, set at
 * submit, feeds the duration of the later SearchResult event.
 */
package com.zenritro.drama.app.module_search

import app.dispatch3.ActionDispatcher
import android.os.Bundle
import android.text.Editable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.R as BaseR
import app.mylist.CallbackDispatcher
import com.google.android.flexbox.FlexboxLayout
import com.zenritro.drama.app.lib_common.model.ClassifyRecommendBlock
import common.R as CommonR
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import app.drama.exposure.InputTextWatcher
import search.R
import search.RecommendClickCallback
import app.drama.exposure.SearchRankAdapter
import app.drama.exposure.SearchResultAdapter
import search.SearchUiState
import app.drama.exposure.SearchStateExtended
import analytics2.EventTracker
import analytics2.PageRegistry
import analytics2.PageType
import analytics2.TrackOptions
import analytics2.TrackPage
import viewmodel.SearchViewModel

@AndroidEntryPoint
class SearchActivity : Hilt_SearchActivity(R.layout.activity_search) {
    /**
     * Result list adapter, created in initView; renderUi replaces its items on every state.
     */
    private lateinit var adapter: SearchResultAdapter
    /**
     * Checked with isInitialized in dispatchTouchEvent, so a touch that arrives before initView
     * assigns it skips the keyboard check instead of throwing.
     */
    lateinit var searchInput: EditText
    private lateinit var submitButton: ImageView

    /**
     * Holds one adapter per rendered recommend block. It is cleared whenever the blocks are
     * rebuilt, so onResume only reaches adapters still on screen.
     */
    private val recommendAdapters = arrayListOf<SearchRankAdapter>()
    /**
     * Last block list drawn. It starts null, so the first render rebuilds the container even for
     * an empty list, because emptyList() != null.
     */
    private var recommendSections: List<ClassifyRecommendBlock>? = null

    /**
     * Last keyword reported in a SearchResult event. It is never reset, so searching "abc" twice
     * in a row reports once.
     */
    private var lastKeyword = ""

    /**
     * Returned by currentTrackPage and switched between search and searchResult at the end of
     * renderUi.
     */
    private var currentTrack: TrackPage = PageRegistry.search

    val viewModel: SearchViewModel by viewModels()

    /**
     * Set only when a non-blank keyword is submitted; renderUi subtracts it from the current time
     * to get the reported duration.
     */
    private var lastSearchTime = 0L

    /**
     * 是否需要刷新
     */
    var needsRefresh = false

    /**
     * 刷新版本号（每次需要刷新时在 onResume 中自增 1）
     * 每个适配器存储自己的刷新版本号
     */
    private var refreshVersion: Long = 1

    // onResume() 时检查是否需要刷新
    override fun onResume() {
        // The refresh below runs only after needsRefresh has been set, and it clears the flag so
        // that one request gives one refresh.
        super.onResume()
        if (!needsRefresh) return
        needsRefresh = false
        // Example: refreshVersion 1 becomes 2. Adapters built with 1 then fail the equality check
        // and take 2, so each one rebinds once.
        refreshVersion++

        // 刷新搜索结果适配器（通过版本号机制）
        if (adapter.sessionId != refreshVersion) {
            adapter.sessionId = refreshVersion
            adapter.reportedKeys.clear() // 清空缓存，强制重新绑定
            adapter.notifyDataSetChanged()
        }

        // 刷新所有推荐适配器（通过版本号机制）
        recommendAdapters.forEach { adapter ->
            if (adapter.sourceId != refreshVersion) {
                adapter.sourceId = refreshVersion
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Reports whichever page renderUi last selected.
     */
    override fun currentTrackPage() = currentTrack

    /**
     * 在 dispatchTouchEvent 中，事件还没到达任何子 View，是最早、最全面能拿到事件的地方。
     * 用它来检测「点击位置不在输入框上」是最可靠的。
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only ACTION_DOWN is checked, so a drag or lift outside the box does not hide the
        // keyboard a second time.
        if (ev.action == MotionEvent.ACTION_DOWN && ::searchInput.isInitialized) {
            val rawX = ev.rawX
            val rawY = ev.rawY

            // getLocationOnScreen and rawX/rawY are both screen coordinates, so the comparison
            // needs no offset for window or status bar.
            val loc = IntArray(2)
            searchInput.getLocationOnScreen(loc)
            val left = loc[0]
            val top = loc[1]
            val right = left + searchInput.width
            val bottom = top + searchInput.height

            // Edges are inclusive: a touch exactly on the right or bottom pixel counts as inside
            // and keeps the keyboard.
            val touchedInput = rawX >= left && rawX <= right &&
                    rawY >= top && rawY <= bottom

            if (!touchedInput) {
                hideKeyboard()
            }
        }

        // 返回父类分发
        return super.dispatchTouchEvent(ev)
    }

    override fun initView(savedInstanceState: Bundle?) {
        applyNavigationBarPadding(findViewById<View>(R.id.searchRoot))
        // The adapter starts with the current refreshVersion, so it is not rebound until onResume
        // raises the version.
        adapter = SearchResultAdapter(refreshVersion, CallbackDispatcher(this, 2))

        searchInput = findViewById(R.id.searchInput)
        submitButton = findViewById(R.id.searchSubmitButton)

        val rv = findViewById<RecyclerView>(R.id.recyclerView)

        rv.layoutManager = LinearLayoutManager(this)
        rv.adapter = adapter

        findViewById<View>(R.id.backButton).setOnClickListener { finish() }
        // The same button clears the text when there is text. It submits only when the box is
        // empty or whitespace-only.
        submitButton.setOnClickListener {
            // 有文字时按钮为关闭图标，点击清空输入
            if (!searchInput.text.isNullOrBlank()) {
                searchInput.setText("")
            } else {
                submitSearch()
            }
        }
        // Handles both the soft keyboard's search action and a hardware Enter. Matching only
        // ACTION_DOWN submits once per key press, and returning true consumes the event.
        searchInput.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                (event?.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)
            ) {
                submitSearch()
                true
            } else false
        }
        findViewById<View>(R.id.clearHistoryButton).setOnClickListener { viewModel.clearHistory() }
        searchInput.addTextChangedListener(InputTextWatcher(this, 0))
        // Sets the icon and description to match the starting text.
        updateSubmitButton(searchInput.text)
    }

    /**
     * 隐藏键盘（控制输入法）
     */
    fun hideKeyboard() {
        // Focus is cleared first, so currentFocus is often null on the next lines and the token
        // falls back to the input's window.
        searchInput.clearFocus()
        // If the service cannot be obtained, focus is still cleared but the keyboard is left as
        // is.
        val imm = getSystemService(INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        val target = currentFocus?.windowToken ?: searchInput.windowToken
        imm.hideSoftInputFromWindow(target, 0)
    }

    /**
     * The raw, untrimmed text goes to the view model, while tracking uses the trimmed form. A
     * whitespace-only keyword is still searched but not tracked.
     */
    fun submitSearch() {
        hideKeyboard()
        val keyword = searchInput.text.toString()
        trackSearchSubmit(keyword)
        viewModel.searchKeyword(keyword)
    }

    fun trackSearchSubmit(keyword: String) {
        val normalizedKeyword = keyword.trim()
        // Blank keywords leave lastSearchTime unchanged, so a later SearchResult duration counts
        // from the last real submit.
        if (normalizedKeyword.isBlank()) return
        val currentTime = System.currentTimeMillis()
        lastSearchTime = currentTime
        EventTracker.track(
            eventName = "SearchSubmit",
            pageInfo = PageType.SEARCH,
            properties = mapOf(
                "src_location" to "\u9996\u9875",
                "keyword" to normalizedKeyword
            ),
            options = TrackOptions(11, 0L, 300L, null)
        )
    }

    /**
     * 根据输入内容更新提交按钮
     */
    fun updateSubmitButton(editable: Editable?) {
        // Whitespace-only text counts as empty, so "   " shows the search icon and a tap submits
        // instead of clearing.
        val hasText = !editable.isNullOrBlank()
        // drawable：有文字显示关闭图标，无文字显示搜索图标
        submitButton.setImageResource(if (hasText) CommonR.drawable.search_close else CommonR.drawable.icon_search)
        // 辅助功能描述（方便无障碍）
        val desc = if (hasText) getString(BaseR.string.close) else getString(BaseR.string.search_title)
        submitButton.contentDescription = desc
    }

    /**
     * 根据 UI 状态刷新各区域的显示
     */
    private fun renderUi(state: SearchUiState) {
        // Results take priority: with any results, the landing, history, error, no-results and
        // recommendation views are all hidden.
        val hasResults = state.results.isNotEmpty()
        // Example: landing not yet loaded, empty query, no results → only the loading view shows;
        // both the list and the landing scroll view are hidden.
        val showLoading = !state.landingLoaded && state.query.isEmpty() && !hasResults
        findViewById<View>(CommonR.id.playerDataLoadingView).isVisible = showLoading
        findViewById<View>(R.id.recyclerView).isVisible = hasResults && !showLoading
        findViewById<View>(R.id.landingScrollView).isVisible = !hasResults && !showLoading

        // 更新搜索结果
        adapter.items.clear()
        adapter.items.addAll(state.results)
        adapter.notifyDataSetChanged()
        // 关键词变化时清空缓存
        if (adapter.searchQuery != state.query) {
            adapter.reportedKeys.clear()
        }
        adapter.searchQuery = state.query
        adapter.notifyDataSetChanged()

        val errorView = findViewById<TextView>(R.id.errorView)
        val error = state.error
        errorView.text = error ?: ""
        // The error text is always assigned, but it shows only with no results and a non-blank
        // message.
        errorView.isVisible = !hasResults && error != null && !error.isBlank()

        val history = state.history
        findViewById<View>(R.id.historySection).isVisible =
            !hasResults && state.query.isEmpty() && history.isNotEmpty()
        // Chips are removed and inflated again on every state, even when the history is unchanged.
        // maxLine caps the visible rows at two.
        val historyFlexbox: FlexboxLayout? = findViewById(R.id.historyFlexbox)
        if (historyFlexbox != null) {
            historyFlexbox.maxLine = 2
            historyFlexbox.removeAllViews()
            val inflater = LayoutInflater.from(this)
            for (keyword in history) {
                val chip = inflater.inflate(R.layout.item_search_history_chip, historyFlexbox, false) as TextView
                chip.text = keyword
                // Tapping a chip fills the box, puts the cursor at the end and runs the normal
                // submit path, including tracking.
                chip.setOnClickListener {
                    searchInput.setText(keyword)
                    searchInput.setSelection(keyword.length)
                    submitSearch()
                }
                historyFlexbox.addView(chip)
            }
        }

        val isSearching = state.isSearching
        val showNoResults = !hasResults && state.query.isNotEmpty() && state.results.isEmpty() &&
                (error == null || error.isBlank()) && !isSearching
        findViewById<View>(R.id.noResultsSection).isVisible = showNoResults

        val recommendBlocks = state.recommendBlocks
        // The idle hint is the fallback when nothing else exists for an empty query; it is
        // suppressed while loading.
        val showIdleHint = !hasResults && state.query.isEmpty() && history.isEmpty() &&
                recommendBlocks.isEmpty() && !showLoading
        findViewById<View>(R.id.idleHintSection).isVisible = showIdleHint

        // 推荐区域上边距：有关键词但无结果时加大
        val sectionsContainer = findViewById<LinearLayout>(R.id.recommendSectionsContainer)
        val hasQueryWithoutResults = state.query.isNotEmpty() && !hasResults
        // Margin is in dp scaled to pixels. Example: density 3.0 gives 96 px with a query but no
        // results, otherwise 72 px.
        val topMargin = ((if (hasQueryWithoutResults) 32 else 24) * resources.displayMetrics.density).toInt()
        val params = sectionsContainer.layoutParams as? ViewGroup.MarginLayoutParams
        // Layout params are reassigned only on change, which avoids requesting a layout on every
        // state.
        if (params != null && params.topMargin != topMargin) {
            params.topMargin = topMargin
            sectionsContainer.layoutParams = params
        }
        sectionsContainer.isVisible = !hasResults && recommendBlocks.isNotEmpty()

        // 推荐数据变化时重建推荐区块
        if (!hasResults && recommendBlocks != recommendSections) {
            recommendSections = recommendBlocks
            val group: LinearLayout? = findViewById(R.id.recommendSectionsContainer)
            if (group != null) {
                group.removeAllViews()
                recommendAdapters.clear()
                val inflater = LayoutInflater.from(this)
                // Blocks with no videos are dropped before indexing. For blocks [A(empty), B, C],
                // B gets position "1" and C gets "2".
                recommendBlocks.filter { it.videos.isNotEmpty() }.forEachIndexed { index, block ->
                    val position = index + 1
                    val blockView = inflater.inflate(R.layout.include_search_recommend_block, group, false)
                    val titleView = blockView.findViewById<TextView>(R.id.blockTitleView)
                    var title = block.title
                    // The blank-title fallback is for display only; the adapter below receives ""
                    // for a blank title.
                    if (title.isBlank()) {
                        title = getString(BaseR.string.search_title)
                    }
                    titleView.text = title
                    val blockRecyclerView = blockView.findViewById<RecyclerView>(R.id.blockRecyclerView)
                    blockRecyclerView.layoutManager = LinearLayoutManager(this)
                    val blockTitle = block.title
                    val blockName = block.name
                    val query = state.query
                    // The adapter captures the query at build time. It is rebuilt only when the
                    // block list changes, not when the query changes.
                    val rankAdapter = SearchRankAdapter(
                        query,
                        block.id.toString(),
                        if (blockName.isBlank()) "" else blockName,
                        if (blockTitle.isBlank()) "" else blockTitle,
                        block.mutuallyTypeName,
                        position.toString(),
                        refreshVersion,
                        RecommendClickCallback(this, query),
                        ActionDispatcher(this, 3)
                    )
                    rankAdapter.items.clear()
                    rankAdapter.items.addAll(block.videos)
                    rankAdapter.notifyDataSetChanged()
                    blockRecyclerView.adapter = rankAdapter
                    recommendAdapters.add(rankAdapter)
                    group.addView(blockView)
                }
            }
        }

        // 搜索结果埋点（同一关键词只上报一次）
        val keyword = state.submittedKeyword.trim()
        // Reports only after searching ends and only for a keyword that differs from the last one
        // reported.
        if (!keyword.isBlank() && !isSearching && lastKeyword != keyword) {
            lastKeyword = keyword
            // coerceAtLeast keeps the duration at zero or above if the clock moved backwards.
            val duration = (System.currentTimeMillis() - lastSearchTime).coerceAtLeast(0L)
            EventTracker.track(
                eventName = "SearchResult",
                pageInfo = PageType.SEARCH_RESULT,
                properties = mapOf(
                    "src_location" to "\u9996\u9875",
                    "keyword" to keyword,
                    "result_num" to state.resultCount,
                    "duration" to duration
                )
            )
        }

        // 有结果时切换到结果页埋点页面
        val trimmedQuery = state.query.trim()
        // A blank query with results still counts as the search page.
        val page = if (hasResults && trimmedQuery.isNotEmpty()) {
            PageRegistry.searchResult
        } else {
            PageRegistry.search
        }
        // A page view is sent only on a switch, not on every render.
        if (page != currentTrack) {
            currentTrack = page
            EventTracker.trackPageView(page)
        }
    }

    /**
     * 观察 UI 状态变化
     */
    override fun observeUi() {
        // Collects for the activity's lifecycle scope and redraws the whole screen for each
        // emitted state.
        lifecycleScope.launch {
            viewModel.uiState.collect { renderUi(it) }
        }
    }

    override fun statusBarInsetTarget(): View? = findViewById(R.id.searchRoot)

    /**
     * The access bridge always passes landingLoaded = true, so the loading view never shows on
     * that path, and resultCount is simply the size of the item list.
     */
    companion object {
        /** The search screen's one input mode, which SearchEditorActionListener reads. */
        const val DEFAULT_MODE = 0

        /**
         * The flow collector's way in: draws a combined search state (results, history, keyword,
         * recommend blocks and the completed query) through renderUi.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun `_access$renderUi`(activity: SearchActivity, state: SearchStateExtended) = activity.renderUi(
            SearchUiState(
                query = state.keyword,
                submittedKeyword = state.completedQuery,
                results = state.items,
                resultCount = state.items.size,
                history = state.history,
                landingLoaded = true,
                recommendBlocks = state.blocks as List<ClassifyRecommendBlock>,
            )
        )
    }
}
