/*
 * Holds the state of a category screen: the tab row, the selected tab, scroll values, the recently
 * watched floating card and an error text, each kept in a private MutableStateFlow and exposed
 * read-only. Tab pages are fetched through the shared BlockCache, and loadPage records each
 * fetched tab id so prefetchAdjacentTabs can skip it. reset empties BlockCache, cancels its
 * in-flight jobs, clears local state and then calls loadInitialPage, which launches loadTabs only
 * while no tabs are held. Both reset and loadInitialPage do nothing once readyState is true, and
 * floating-card loads stop on hiddenForSession, hasRequestedRecommend or an already loaded item.
 */
package app.classify.viewmodel

import androidx.lifecycle.viewModelScope
import app.classify.data.ClassifyRepository
import app.classify.feed.BlockCache
import app.episode.ui.PlayerViewModel
import com.zenritro.drama.app.lib_common.model.ClassifyRecommendBlock
import com.zenritro.drama.app.lib_common.model.NetworkResult
import com.zenritro.drama.app.module_classify.model.ClassifyTabItem
import com.zenritro.drama.app.module_classify.model.RecentFloatingState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Within this class the repository is called only from loadPage, as the loader handed to
 * BlockCache.fetchBlocks.
 */
class ClassifyViewModel(
    internal val repository: ClassifyRepository
) : PlayerViewModel() {

    /**
     * Both flags are fixed at true; canUpdateLanguage returns this one and canRefresh returns
     * supportsFloating.
     */
    private val supportsTabs: Boolean = true
    private val supportsFloating: Boolean = true

    private val tabItemsState = MutableStateFlow<List<ClassifyTabItem>>(emptyList())
    val tabItemsFlow: StateFlow<List<ClassifyTabItem>> = tabItemsState.asStateFlow()

    /**
     * The selected index and the selected tab id below are written together by selectTab,
     * updateTabs and reset, so they name the same tab; prefetchAdjacentTabs and updateScrollOffset
     * look the tab up by id.
     */
    internal val selectedIndexState = MutableStateFlow(0)
    val selectedIndexFlow: StateFlow<Int> = selectedIndexState.asStateFlow()

    internal val selectedTabIdState = MutableStateFlow(0)
    val selectedTabIdFlow: StateFlow<Int> = selectedTabIdState.asStateFlow()

    private val scrollOffsetState = MutableStateFlow(0f)
    val scrollOffsetFlow: StateFlow<Float> = scrollOffsetState.asStateFlow()

    internal val floatingProgressState = MutableStateFlow(0f)
    val floatingProgressFlow: StateFlow<Float> = floatingProgressState.asStateFlow()

    private val prefetchCountState = MutableStateFlow(0)
    val prefetchCountFlow: StateFlow<Int> = prefetchCountState.asStateFlow()

    val floatingState = MutableStateFlow(RecentFloatingState())
    val floatingStateFlow: StateFlow<RecentFloatingState> = floatingState.asStateFlow()

    /** Space kept below the content: the floating bar's height plus 8dp, set once it is laid out. */
    @JvmField
    val bottomOffset = Zb.C0_2(0)

    internal val errorState = MutableStateFlow<String?>(null)
    val errorStateFlow: StateFlow<String?> = errorState.asStateFlow()

    /**
     * While true, loadRecentFloating and refreshRecentWatch return without loading the recent
     * watch.
     */
    internal var hasRequestedRecommend = false
    /**
     * Ids of tabs whose page loadPage has fetched, whether the fetch succeeded or not; reset
     * empties it.
     */
    private val loadedTabIds = mutableSetOf<Int>()
    internal val tabPageMap = mutableMapOf<Int, Int>()

    internal val loadingState = LoadingState()

    /** Tabs for the header row, with the load and error state of the tab request. */
    val uiState: StateFlow<ClassifyUiState> = combine(loadingState.isLoading, errorState, tabItemsState) { loading, error, tabs ->
        ClassifyUiState(isLoading = loading, error = error, tabs = tabs)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, ClassifyUiState())

    // The same states under the names the fragment's flow collectors read: i tabs, c tab request
    // running, k selected tab index, o tab scroll offset, q list scroll progress, w error text.
    val i: StateFlow<List<ClassifyTabItem>> get() = tabItemsFlow
    val c: StateFlow<Boolean> get() = loadingState.isLoading
    val k: StateFlow<Int> get() = selectedIndexFlow
    val o: StateFlow<Float> get() = scrollOffsetFlow
    val q: StateFlow<Float> get() = floatingProgressFlow
    val w: StateFlow<String?> get() = errorStateFlow

    /** Set when AppEvents asks the tab row to re-select; reselectSignal counts the requests. */
    var pendingReselect = false
    val reselectSignal = MutableStateFlow(0)

    init {
        // Each observer runs in its own coroutine and is cancelled with viewModelScope when the
        // ViewModel is cleared.
        viewModelScope.launch { observeRefreshSignal() }
        viewModelScope.launch { observeCacheSignal() }
    }

    override fun canUpdateLanguage(): Boolean = supportsTabs

    override fun canRefresh(): Boolean = supportsFloating

    override fun onLanguageChanged(languageCode: String) {
        reset()
    }

    override fun onRefresh() {
        loadRecentFloating()
    }

    fun loadInitialPage() {
        // Tabs are requested only when none are held and readyState is false, so repeated calls
        // after a load launch nothing.
        if (tabItemsState.value.isEmpty() && !readyState.value) {
            viewModelScope.launch { loadTabs() }
        }
    }

    fun setLoading(loading: Boolean) {
        loadingState.isLoading.value = loading
    }

    /** Loads the last-watched drama again, e.g. on return from the player, unless it was closed. */
    fun refreshRecentWatch() {
        if (floatingState.value.hiddenForSession || hasRequestedRecommend) return
        viewModelScope.launch { loadRecentWatch() }
    }

    /** The close button of the full card: hides the card for this session. */
    fun closeRecentFloating() {
        toggleFloatingExpanded()
    }

    /** The close button of the compact card: hides it for this session. */
    fun dismissRecentFloating() {
        val state = floatingState.value
        if (!state.visible) return
        floatingState.value = state.copy(visible = false, hiddenForSession = true)
    }

    /** Reloads the tab row, e.g. after the cache was cleared. */
    fun refreshTabs(preferReselect: Boolean) {
        if (preferReselect) pendingReselect = true
        reset()
    }

    fun toggleFloatingExpanded() {
        val state = floatingState.value
        if (!state.visible) return
        // From the full card this keeps the card visible but sets hiddenForSession; from the
        // compact card it expands it instead.
        floatingState.value = if (!state.compactMode) {
            state.copy(hiddenForSession = true)
        } else {
            state.copy(
                compactMode = false,
                visible = true
            )
        }
    }

    fun selectTab(index: Int) {
        // Out-of-range indices are ignored, so nothing is selected while the tab list is empty.
        if (index < 0 || index >= tabItemsState.value.size) return
        selectedIndexState.value = index
        selectedTabIdState.value = tabItemsState.value[index].id
        prefetchAdjacentTabs()
    }

    internal fun prefetchAdjacentTabs() {
        val items = tabItemsState.value
        if (items.isEmpty()) return
        val currentId = selectedTabIdState.value
        val currentIndex = items.indexOfFirst { it.id == currentId }
        if (currentIndex < 0) return
        // The window is the selected tab plus one on each side, clipped to the list: with 5 tabs,
        // index 0 gives 0..1 and index 4 gives 3..4.
        val start = (currentIndex - 1).coerceAtLeast(0)
        val end = (currentIndex + 1).coerceAtMost(items.lastIndex)
        val targets = (start..end)
            .map { items[it].id }
            .filter { it !in loadedTabIds }
        // When every neighbour was already fetched, no coroutine is launched.
        if (targets.isEmpty()) return
        viewModelScope.launch { prefetchTabsCoroutine(targets) }
    }

    fun loadRecentFloating() {
        val state = floatingState.value
        if (
            state.hiddenForSession ||
            hasRequestedRecommend ||
            state.item != null
        ) {
            return
        }
        viewModelScope.launch { loadRecentWatch() }
    }

    fun reset() {
        // Once readyState is true, a language change or tab refresh leaves all state and the cache
        // untouched.
        if (readyState.value) return
        BlockCache.blocksByPage.clear()
        // The keys are copied to a list first so that removing entries does not change the map
        // while it is iterated; each removed job is cancelled.
        BlockCache.inFlight.keys.toList().forEach { id ->
            BlockCache.inFlight.remove(id)?.cancel()
        }
        loadedTabIds.clear()
        tabItemsState.value = emptyList()
        selectedIndexState.value = 0
        selectedTabIdState.value = 0
        scrollOffsetState.value = 0f
        floatingProgressState.value = 0f
        errorState.value = null
        // A new RecentFloatingState also clears hiddenForSession, so a card closed for the session
        // can be loaded again after a reset.
        floatingState.value = RecentFloatingState()
        loadInitialPage()
    }

    fun updateScrollOffset(value: Float, tabId: Int) {
        // Offsets reported by a tab other than the selected one are dropped; the value goes to
        // floatingProgressState (exposed as q), and negatives clamp to zero, so -12f becomes 0f.
        if (selectedTabIdState.value != tabId) return
        floatingProgressState.value = value.coerceAtLeast(0f)
    }

    suspend fun loadPage(tabId: Int): NetworkResult<List<ClassifyRecommendBlock>> {
        val result = BlockCache.fetchBlocks(tabId, false) { repository.loadModuleData(tabId) }
        // The tab counts as loaded even when the result is an error, so prefetchAdjacentTabs will
        // not request it again before a reset.
        loadedTabIds.add(tabId)
        return result
    }

    suspend fun filterVisibleItems(
        items: List<ClassifyTabItem>,
        targetTabId: Int,
        virtualLoadNumber: Int
    ): List<ClassifyTabItem> {
        // Tabs outside the window around the selected one are kept without loading. With 10 tabs,
        // targetTabId 5 and virtualLoadNumber 1, only indices 4..6 are loaded, one after another.
        if (items.isEmpty()) return emptyList()
        // targetTabId is used as a list index and clamped: with 10 items, targetTabId 25 becomes 9
        // and virtualLoadNumber 1 gives the window 8..9.
        val cappedIndex = targetTabId.coerceIn(0, items.lastIndex)
        val start = (cappedIndex - virtualLoadNumber).coerceAtLeast(0)
        val end = (cappedIndex + virtualLoadNumber).coerceAtMost(items.lastIndex)
        val result = mutableListOf<ClassifyTabItem>()
        items.forEachIndexed { index, item ->
            if (index !in start..end) {
                result.add(item)
                return@forEachIndexed
            }
            // Tabs near the current one are dropped only when their loaded page has no videos at all
            when (val pageResult = loadPage(item.id)) {
                is NetworkResult.Success -> {
                    // A successful page is kept if at least one block has videos; an empty block
                    // list drops the tab.
                    if (pageResult.data.any { it.videos.isNotEmpty() }) {
                        result.add(item)
                    }
                }

                is NetworkResult.Error -> result.add(item)
                NetworkResult.Loading -> result.add(item)
            }
        }
        return result
    }

    internal fun updateTabs(tabs: List<ClassifyTabItem>, selectedTabId: Int?) {
        tabItemsState.value = tabs
        if (tabs.isEmpty()) {
            selectedIndexState.value = 0
            selectedTabIdState.value = 0
            return
        }
        // A selectedTabId found in the new list wins; a null or missing id falls back to the
        // previous index clamped to the new size, so index 7 with 3 new tabs becomes 2.
        val targetIndex = selectedTabId
            ?.let { id -> tabs.indexOfFirst { it.id == id }.takeIf { it >= 0 } }
            ?: selectedIndexState.value.coerceIn(0, tabs.lastIndex)
        selectedIndexState.value = targetIndex
        selectedTabIdState.value = tabs[targetIndex].id
    }
}
