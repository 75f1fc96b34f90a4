package feed

import androidx.lifecycle.viewModelScope
import app.episode.ui.PlayerViewModel
import app.requests.FetchForYouPageRequest
import app.requests.ReportWatchProgressRequest
import app.videos.ApiExecutorService
import com.zenritro.drama.app.lib_common.model.FeedVideoItem
import com.zenritro.drama.app.lib_common.model.NetworkResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The For You feed: pages of dramas (PAGE_SIZE a page) appended in order, the like/follow state of
 * each row, and whether the fragment may play (set once the language pack has loaded). The
 * fragment reads it both as viewModel (feedState, paging) and as preloadHelper (the row list for
 * the player, messages, loading).
 */
class EpisodeFeedState(
    internal val repository: ApiExecutorService
) : PlayerViewModel() {

    val feedItemsState: MutableStateFlow<List<FeedVideoItem>> = MutableStateFlow(emptyList())
    val feedItems: StateFlow<List<FeedVideoItem>> = feedItemsState.asStateFlow()
    val feedState: StateFlow<FeedState> =
        feedItemsState.map { FeedState(it) }.stateIn(viewModelScope, SharingStarted.Eagerly, FeedState())

    private val playerResumeState = MutableStateFlow(false)
    val playerResume: Flow<Boolean> = playerResumeState.asStateFlow()

    private val loadingState = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = loadingState.asStateFlow()

    private val errorMessageEvents = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val errorMessage: SharedFlow<String> = errorMessageEvents.asSharedFlow()
    private val toastMessageEvents = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val toastMessage: SharedFlow<String> = toastMessageEvents.asSharedFlow()

    /** Last page loaded (0 before the first), and the feed's last page as the server reports it. */
    var currentPage = 0
    var totalPages = 1
    var isLoading = false

    /** Videos whose like (or collect) request is still running; a second tap on them sends nothing. */
    @JvmField
    val pendingLikeIds: MutableSet<Int> = mutableSetOf()
    @JvmField
    val pendingCollectIds: MutableSet<Int> = mutableSetOf()

    /**
     * Loads page (1 starts the list over; later pages are appended, skipping dramas already in
     * the list). refresh also clears the list first.
     */
    fun loadPage(page: Int, refresh: Boolean) {
        if (isLoading) return
        isLoading = true
        loadingState.value = true
        if (refresh) feedItemsState.value = emptyList()
        viewModelScope.launch {
            try {
                when (val result = repository.apiExecutor.callWithTokenRefresh(FetchForYouPageRequest(page, PAGE_SIZE))) {
                    is NetworkResult.Success -> {
                        val feed = result.data
                        currentPage = feed.currentPage.takeIf { it > 0 } ?: page
                        totalPages = feed.lastPage.coerceAtLeast(currentPage)
                        val rows = feed.data
                        feedItemsState.value = if (page <= 1) {
                            rows
                        } else {
                            val known = feedItemsState.value.map { it.id }.toSet()
                            feedItemsState.value + rows.filter { it.id !in known }
                        }
                    }
                    is NetworkResult.Error -> errorMessageEvents.tryEmit(result.message)
                    NetworkResult.Loading -> Unit
                }
            } finally {
                isLoading = false
                loadingState.value = false
            }
        }
    }

    /** The fragment is (ready) or is not allowed to play; the first ready call loads page. */
    fun markPreloaded(page: Int, ready: Boolean) {
        playerResumeState.value = ready
        if (ready && feedItemsState.value.isEmpty() && currentPage == 0) {
            loadPage(page, false)
        }
    }

    /** Row index now has like state liked01 (1 liked), praiseNum likes and follow state follow01. */
    fun updateItem(index: Int, liked01: Int, praiseNum: Int, follow01: Int) {
        val items = feedItemsState.value
        val old = items.getOrNull(index) ?: return
        val updated = old.copy(ifPraise = liked01, praiseNum = praiseNum.coerceAtLeast(0), ifFollow = follow01)
        if (updated == old) return
        feedItemsState.value = items.toMutableList().also { it[index] = updated }
    }

    /**
     * A follow (follow, 1 followed) or like (praise, 1 liked, with praiseNum) change for row index
     * made elsewhere: the player or another screen.
     */
    fun reportChange(index: Int, follow: Int? = null, praise: Int? = null, praiseNum: Int? = null) {
        val old = feedItemsState.value.getOrNull(index) ?: return
        updateItem(index, praise ?: old.ifPraise, praiseNum ?: old.praiseNum, follow ?: old.ifFollow)
    }

    /** Records the episode being watched, for "continue watching". */
    suspend fun reportWatchProgress(vid: Int, sort: Int, episodeId: Int) {
        if (vid <= 0 || episodeId <= 0) return
        repository.apiExecutor.callWithTokenRefresh(ReportWatchProgressRequest(vid, sort, episodeId))
    }

    companion object {
        const val PAGE_SIZE = 10
    }
}
