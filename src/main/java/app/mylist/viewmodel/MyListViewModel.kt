package app.mylist.viewmodel

import analytics2.PageType
import analytics2.TrackSource
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.videos.ApiExecutorService
import com.zenritro.drama.app.lib_common.model.LibraryVideo
import com.zenritro.drama.app.module_player.PlayerActivity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The saved dramas of My List, loaded a page at a time, and the batch delete of a selection.
 */
class MyListViewModel(
    internal val repository: ApiExecutorService
) : ViewModel() {

    sealed class Event {
        data class Error(val message: String) : Event()
    }

    /**
     * All pages loaded so far, in request order.
     */
    val videos = MutableStateFlow<List<LibraryVideo>>(emptyList())
    val state: StateFlow<List<LibraryVideo>> = videos.asStateFlow()

    /**
     * Set before a page request starts and cleared when it ends, whatever the outcome.
     */
    val isLoading = MutableStateFlow(false)
    val hasMore = MutableStateFlow(true)

    internal val events = MutableSharedFlow<Event>(extraBufferCapacity = 1)
    val event: SharedFlow<Event> = events.asSharedFlow()

    /**
     * null until a delete finishes; true or false then, until the screen consumes it.
     */
    internal val deleteState = MutableStateFlow<Boolean?>(null)
    val deleteResult: StateFlow<Boolean?> = deleteState.asStateFlow()

    internal val removedIds = MutableSharedFlow<Set<Int>>(extraBufferCapacity = 1)

    // The flows the MyList*FlowLauncher functions hand to MyListStateCollector kinds 0 to 3.
    val firstFlow: StateFlow<List<LibraryVideo>> get() = state
    val secondFlow: StateFlow<Boolean> get() = isLoading
    val thirdFlow: Flow<Boolean> get() = hasMore.map { !it }
    val fourthFlow: SharedFlow<Set<Int>> get() = removedIds.asSharedFlow()

    /**
     * The last page loaded; 0 before the first.
     */
    internal var page = 0

    fun refresh() {
        viewModelScope.launch(block = MyListLoadAction(this))
    }

    /**
     * Ignored while a page is loading or after the last page.
     */
    fun loadNext() {
        if (isLoading.value || !hasMore.value) return
        isLoading.value = true
        viewModelScope.launch(block = LoadNextPageAction(this, null))
    }

    fun deleteSelected(ids: Collection<Int>) {
        viewModelScope.launch(block = DeleteVideosAction(this, ids.toList(), null))
    }

    fun consumeDeleteResult() {
        deleteState.value = null
    }

    fun openPlayer(context: Context, item: LibraryVideo) {
        val page = PageType.MY_LIST_PROFILE
        context.startActivity(
            PlayerActivity.createIntent(
                context,
                item.vid,
                item.eid,
                trackSource = TrackSource(
                    srcPageId = page.pageId,
                    srcPageName = page.pageName,
                    srcPageDisplayName = page.pageDisplayName,
                    playSourceMethod = "点击剧封面跳转播放器"
                )
            )
        )
    }
}
