package app.video

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.events.AppEvents
import app.events.GlobalEventsHolder
import app.videos.ApiExecutorService
import com.zenritro.drama.app.lib_common.model.LibraryVideo
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class VideoFeedViewModel(
    internal val repository: ApiExecutorService
) : ViewModel() {

    // 视频列表
    @JvmField internal val videos = MutableStateFlow<List<LibraryVideo>>(emptyList())
    val videosFlow = videos.asStateFlow()

    /**
     * A buffer of one lets tryEmit succeed while a collector is busy; there is no replay, so late
     * subscribers miss earlier sets.
     */
    internal val removedIds = MutableSharedFlow<Set<Int>>(extraBufferCapacity = 1)
    val removedVids = removedIds.asSharedFlow() // 被删掉的 vid 集，外部可只订阅这个做 UI 精准处理


    internal val loading = MutableStateFlow(false)

    val isRefreshing = loading.asStateFlow()

    internal val endReached = MutableStateFlow(false)

    val showFooter = endReached.asStateFlow()

    internal var fetching = false

    // 分页
    internal var page = 1
    /**
     * page is the last page loaded, starting at 1.
     */
    internal var hasMore = true

    /**
     * Deletes the given history entries; the list and removedVids change only on success.
     */
    fun deleteHistory(vids: List<Int>) {
        viewModelScope.launch { VideoRemovalHandler(vids) }
    }

    init {
        viewModelScope.launch {
            // Only isFollow is copied into the matching item; order and other fields are kept,
            // and an unknown vid changes nothing.
            GlobalEventsHolder.events.collect { info ->
                videos.value = videos.value.map {
                    if (it.vid.toString() == info.videoId) it.copy(isFollow = if (info.collected) 1 else 0) else it
                }
            }
        }

        viewModelScope.launch {
            // Filtering is idempotent, so ids that are already gone are a no-op.
            AppEvents.removedVideoIds.collect { ids ->
                val idSet = ids.toSet()

                videos.value = videos.value.filterNot { it.vid in idSet }

            }
        }
    }


}
