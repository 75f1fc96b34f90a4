/*
 * Holds the state of a classify home page in MutableStateFlows, each with a read-only view, and
 * fills that state from ClassifyRepository. Creating the view model launches initialLoadCoroutine,
 * and refreshBlocks launches refreshBlocksCoroutine. loadNextPage appends grid pages under the
 * shared lock, guarded by isVisible, isLoading and isPendingRefresh. fetchBlocks replaces the
 * block list, clears per-block states and can count exposures under string keys. resolveBlockList
 * parses those same keys back to swap one block for its newer copy. Repository calls made here go
 * through requestWithTimeout.
 */
package app.classify.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.classify.data.ClassifyRepository
import app.classify.feed.BlockKey
import app.classify.feed.BlockState
import app.episode.ui.PlayerViewModel
import com.zenritro.drama.app.lib_common.model.ClassifyRecommendBlock
import com.zenritro.drama.app.lib_common.model.ClassifyVideoItem
import com.zenritro.drama.app.module_classify.model.ClassifyModuleBanner
import com.zenritro.drama.app.lib_common.model.NetworkResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeout

class ClassifyHomeViewModel(
    internal val repository: ClassifyRepository,
    savedStateHandle: SavedStateHandle,
) : PlayerViewModel() {

    /**
     * Constant true, so canUpdateLanguage always allows language updates.
     */
    private val isEnabled = true

    override fun canUpdateLanguage(): Boolean {
        return isEnabled
    }

    /**
     * The tab id comes from the saved state and is 0 when the key is absent.
     */
    val initialTabId: Int = savedStateHandle.get<Int>("tabId") ?: 0

    /**
     * Some read-only views carry different names from their sources: isRefreshing is read as
     * trueWaterfallFlow, and isLoadingMore is read as isRefreshingFlow.
     */
    val selectedBlock = MutableStateFlow<ClassifyModuleBanner?>(null)
    val modulesBannerFlow = selectedBlock.asStateFlow()
    val blocks = MutableStateFlow<List<ClassifyRecommendBlock>>(emptyList())
    val blocksFlow = blocks.asStateFlow()
    val blockStates = MutableStateFlow<Map<String, BlockState>>(emptyMap())
    val blockStatesFlow = blockStates.asStateFlow()
    val exposureCounts = MutableStateFlow<Map<String, Long>>(emptyMap())
    val exposureCountsFlow = exposureCounts.asStateFlow()
    val recentBlocks = MutableStateFlow<List<ClassifyVideoItem>>(emptyList())
    val gridVideosFlow = recentBlocks.asStateFlow()
    val isRefreshing = MutableStateFlow(false)
    val trueWaterfallFlow = isRefreshing.asStateFlow()
    val searchKeyword = MutableStateFlow("")
    val gridTitleFlow = searchKeyword.asStateFlow()
    val errorText = MutableStateFlow<String?>(null)
    val gridSubtitleFlow = errorText.asStateFlow()
    val isVisible = MutableStateFlow(true)
    val isVisibleFlow = isVisible.asStateFlow()
    val isLoading = MutableStateFlow(false)
    val isLoadingFlow = isLoading.asStateFlow()
    val isLoadingMore = MutableStateFlow(false)
    val isRefreshingFlow = isLoadingMore.asStateFlow()
    // The banner and grid flows under the names the tab page's flow collectors read.
    val selectedBlockFlow get() = modulesBannerFlow
    val recentBlocksFlow get() = gridVideosFlow
    val toast = MutableStateFlow<String?>(null)
    val toastFlow = toast.asStateFlow()
    /**
     * A plain var written through setPendingRefresh. While it is true, loadNextPage returns early
     * and onLanguageChanged refreshes the blocks.
     */
    var isPendingRefresh = false
    private val hasLoaded = MutableStateFlow(false)
    val hasLoadedFlow = hasLoaded.asStateFlow()
    /** True while the page holds a banner, a block or a grid video. */
    val hasItemsFlow = combine(selectedBlock, blocks, recentBlocks) { banner, blockList, videos ->
        !banner?.banners.isNullOrEmpty() || blockList.isNotEmpty() || videos.isNotEmpty()
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /** A sub-tab and style the tab page may be opened with; 0 when its arguments name none. */
    internal val initialSecondTabId: Int = savedStateHandle.get<Int>("secondTabId") ?: 0
    internal val initialMutualTypeId: Int = savedStateHandle.get<Int>("mutuallyTypeId") ?: 0

    /** Marks a refresh as running; the end of the first one marks the page as loaded. */
    internal fun setPendingRefresh(pending: Boolean) {
        isPendingRefresh = pending
        // Only the false transition touches hasLoaded, and nothing here resets it, so it stays
        // true after the first finished refresh.
        if (!pending) hasLoaded.value = true
    }
    /**
     * Starts at 1, so the first loadNextPage asks for page 2. After a success it takes the
     * server's currentPage rather than being incremented.
     */
    internal var pageNumber = 1
    /**
     * Held across each page request and its writes to the grid and pageNumber, so two appends
     * never read the same pageNumber.
     */
    internal val lock = Mutex()

    /**
     * A non-null banner object counts as content here even when its banner list is empty, unlike
     * hasItemsFlow.
     */
    val isIdle: Boolean
        get() {
            return selectedBlock.value == null &&
                    blocks.value.isEmpty() &&
                    recentBlocks.value.isEmpty()
        }

    init {
        // Runs in viewModelScope, so the initial load is cancelled together with the view model.
        viewModelScope.launch {
            initialLoadCoroutine(viewModel = this@ClassifyHomeViewModel)
        }
    }

    /** Pull-to-refresh. */
    fun reload(clearCache: Boolean) {
        refreshCategory(clearCache)
    }

    /**
     * Appends the next category page to the grid, while more pages remain and no load or refresh is
     * running.
     */
    fun loadNextPage() {
        // isVisible also means "more pages remain". Once it is false, every later call returns
        // here.
        if (!isVisible.value || isLoading.value || isPendingRefresh) return
        // Set before launching, so a second call returns at the guard instead of queueing on the
        // lock.
        isLoading.value = true
        viewModelScope.launch {
            lock.withLock {
                try {
                    val next = pageNumber + 1
                    when (val result = requestWithTimeout { repository.loadCategoryData(next) }) {
                        is NetworkResult.Success -> {
                            val data = result.data
                            // Appends rather than replaces; 20 videos plus a page of 20 gives 40.
                            recentBlocks.value = recentBlocks.value + data.videos
                            // currentPage 3 with lastPage 3 gives false, which stops further
                            // paging.
                            isVisible.value = data.currentPage < data.lastPage
                            pageNumber = data.currentPage
                        }

                        is NetworkResult.Error -> toast.value = result.message
                        // A Loading result changes nothing.
                        NetworkResult.Loading -> Unit
                    }
                } finally {
                    // Runs on error, timeout or cancellation too, so the guard never stays stuck.
                    isLoading.value = false
                }
            }
        }
    }

    fun refreshBlocks(restoreRecent: Boolean) {
        viewModelScope.launch {
            refreshBlocksCoroutine(viewModel = this@ClassifyHomeViewModel, restoreRecent = restoreRecent)
        }
    }

    override fun onLanguageChanged(languageCode: String) {
        // Refreshes only while a refresh is pending; otherwise the language change is ignored
        // here.
        if (!isPendingRefresh) {
            return
        }
        refreshBlocks(restoreRecent = true)
    }

    /**
     * Writes a fresh copy of the map so collectors see a new value. A missing id starts at 0, so
     * the first call stores 1.
     */
    internal fun incrementExposure(blockId: String) {
        val current = exposureCounts.value
        exposureCounts.value = current.toMutableMap().also { map ->
            val value = map[blockId] ?: 0L
            map[blockId] = value + 1L
        }
    }

    /**
     * Writes a new map with the state for the id, overwriting any earlier state.
     */
    internal fun putBlockState(id: String, state: BlockState) {
        blockStates.value = blockStates.value.toMutableMap().apply {
            put(id, state)
        }
    }

    internal suspend fun <T> requestWithTimeout(block: suspend () -> T): T {
        // The limit is 10,000 ms. On expiry withTimeout throws TimeoutCancellationException to the
        // caller.
        return withTimeout(10_000) {
            block()
        }
    }

    suspend fun fetchBlocks(refreshImpressions: Boolean) {
        val result = requestWithTimeout {
            repository.loadBlocksRequest(refreshImpressions = refreshImpressions)
        }
        // Cleared once the request returns, whatever its result.
        blockStates.value = emptyMap()

        when (result) {
            is NetworkResult.Success -> {
                val blockList = result.data
                blocks.value = blockList
                // Exposures are counted only for a refresh with a non-empty list, and blocks with
                // no videos are skipped.
                if (refreshImpressions && blockList.isNotEmpty()) {
                    val updated = exposureCounts.value.toMutableMap()
                    for ((index, block) in blockList.withIndex()) {
                        if (block.videos.isNotEmpty()) {
                            // Blocks without an id are keyed by position, type and title hash
                            val blockId = if (block.id > 0) {
                                "rb_id_${block.id}"
                            } else {
                                "rb_fb_${index}|${block.mutuallyType}|${block.title.hashCode()}"
                            }
                            // Block id 42 gives the key "rb_id_42". An id-less block at index 2
                            // with mutuallyType 5 gives "rb_fb_2|5|" followed by its title hash.
                            updated[blockId] = (updated[blockId] ?: 0L) + 1L
                        }
                    }
                    exposureCounts.value = updated
                }
            }

            is NetworkResult.Error -> {
                // An error empties the block list.
                blocks.value = emptyList()
            }

            NetworkResult.Loading,
            null -> {
                blocks.value = emptyList()
            }
        }
    }

    /**
     * Replaces the block named by a key from fetchBlocks with its copy from latest, and returns
     * current unchanged when no block matches.
     */
    internal fun resolveBlockList(
        current: List<ClassifyRecommendBlock>,
        latest: List<ClassifyRecommendBlock>,
        blockId: String
    ): List<ClassifyRecommendBlock> {
        // "rb_id_42" gives 42. "rb_id_0" or a non-numeric suffix gives null, which ends with
        // current returned, since that key also fails the rb_fb_ check.
        val targetId = if (blockId.startsWith("rb_id_")) {
            blockId.removePrefix("rb_id_")
                .toIntOrNull()
                ?.takeIf { it > 0 }
        } else {
            null
        }

        if (targetId != null) {
            val newBlock = latest.firstOrNull { it.id == targetId }
            // The block is swapped only when both lists hold that id.
            if (newBlock != null && current.any { it.id == targetId }) {
                return current.map { block ->
                    if (block.id == targetId) newBlock else block
                }
            }
            return current
        }

        if (blockId.startsWith("rb_fb_")) {
            // The title hash is an Int, so it has no '|', and a valid key splits into exactly
            // three parts; toIntOrNull also reads a negative hash.
            val payload = blockId.removePrefix("rb_fb_").split('|')
            if (payload.size == 3) {
                val index = payload[0].toIntOrNull()
                val type = payload[1].toIntOrNull()
                val titleHash = payload[2].toIntOrNull()
                if (index != null && type != null && titleHash != null) {
                    val key = BlockKey(index = index, type = type, titleHash = titleHash)
                    // The index must lie within both lists.
                    val currentValid = key.index in current.indices &&
                            key.index in latest.indices
                    if (currentValid) {
                        val currentBlock = current[key.index]
                        // For "rb_fb_2|5|h", current[2] is replaced by latest[2] only if
                        // current[2] still has type 5 and title hash h.
                        val matches = currentBlock.mutuallyType == key.type &&
                                currentBlock.title.hashCode() == key.titleHash
                        if (matches) {
                            val mutable = current.toMutableList()
                            mutable[key.index] = latest[key.index]
                            return mutable
                        }
                    }
                }
            }
        }

        // Any key that fails parsing or matching leaves the list unchanged.
        return current
    }
}
