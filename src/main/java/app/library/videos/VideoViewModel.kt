/*
 * Holds the library videos for the screen: loadVideoPage fetches page 1 from historyRepository and
 * publishes at most 12 entries into videosState, which videosFlow exposes read-only. Language
 * changes and refreshes both re-run that fetch, and three event streams are handed to
 * VideoListUpdater instances that share this view model.
 */
package app.library.videos

import androidx.lifecycle.viewModelScope
import app.episode.ui.PlayerViewModel
import app.events.AppEvents
import app.events.CacheSignals
import app.library.api.FetchVideoPageRequest
import app.session.SessionManager
import app.videos.ApiExecutorService
import com.zenritro.drama.app.lib_common.model.LibraryVideo
import com.zenritro.drama.app.lib_common.model.LibraryVideoPage
import com.zenritro.drama.app.lib_common.model.NetworkResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class VideoViewModel(
    val sessionManager: SessionManager,
    val historyRepository: ApiExecutorService,
    val repository: ApiExecutorService,
) : PlayerViewModel() {
    override fun canUpdateLanguage(): Boolean = true

    override fun canRefresh(): Boolean = true

    val sessionFlow = sessionManager.userInfoFlow

    @JvmField val videosState = MutableStateFlow<List<LibraryVideo>>(emptyList())
    val videosFlow: StateFlow<List<LibraryVideo>> = videosState.asStateFlow()

    override fun onLanguageChanged(languageCode: String) {
        loadVideoPage()
    }

    override fun onRefresh() {
        loadVideoPage()
    }

    fun loadVideoPage() {
        viewModelScope.launch {
            // Only Success replaces the list: a page of 20 videos leaves the first 12, while an
            // error keeps the old list.
            when (val result = historyRepository.apiExecutor.callWithTokenRefresh(FetchVideoPageRequest(1))) {
                is NetworkResult.Success -> videosState.value = (result.data as LibraryVideoPage).list.take(12)
                else -> Unit
            }
        }
    }

    /**
     * Each collector needs its own coroutine because collect suspends for as long as its flow
     * runs. viewModelScope cancels all three when the view model is cleared.
     */
    init {
        viewModelScope.launch {
            AppEvents.events.collect(VideoListUpdater(this@VideoViewModel, 0))
        }

        viewModelScope.launch {
            AppEvents.updates.collect(VideoListUpdater(this@VideoViewModel, 1))
        }

        viewModelScope.launch {
            CacheSignals.signals.collect(VideoListUpdater(this@VideoViewModel, 2))
        }
    }
}
