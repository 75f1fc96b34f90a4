package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.classify.parser.ClassifyJsonParser
import app.classify.parser.RecommendSource
import app.requests.SearchRecommendRequest
import app.requests.SearchVideosRequest
import app.videos.ApiExecutorService
import com.zenritro.drama.app.lib_common.model.NetworkResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import search.SearchUiState

/**
 * State of the search screen: the landing page (history chips and recommend blocks) and the
 * results of the last keyword.
 */
class SearchViewModel(
    internal val repository: ApiExecutorService
) : ViewModel() {

    private val state = MutableStateFlow(SearchUiState())
    val uiState: StateFlow<SearchUiState> = state.asStateFlow()

    /**
     * Ids whose follow change is in flight; ToggleFollowJob removes its id when it ends.
     */
    val seen = mutableSetOf<Int>()

    private var searchJob: Job? = null

    init {
        loadLanding()
    }

    private fun loadLanding() {
        viewModelScope.launch {
            val result = repository.apiExecutor.callWithTokenRefresh(SearchRecommendRequest)
            val blocks = if (result is NetworkResult.Success) {
                ClassifyJsonParser.parseBlocks(result.data, RecommendSource.SEARCH_V239)
            } else {
                emptyList()
            }
            state.update { it.copy(landingLoaded = true, recommendBlocks = blocks) }
        }
    }

    /**
     * Searches the trimmed keyword; a blank one returns to the landing page. The keyword moves to
     * the front of the history, which keeps [MAX_HISTORY] entries.
     */
    fun searchKeyword(keyword: String) {
        val query = keyword.trim()
        searchJob?.cancel()
        if (query.isEmpty()) {
            state.update { it.copy(query = "", results = emptyList(), error = null, isSearching = false) }
            return
        }
        state.update {
            it.copy(
                query = query,
                isSearching = true,
                error = null,
                history = (listOf(query) + it.history.filter { old -> old != query }).take(MAX_HISTORY)
            )
        }
        searchJob = viewModelScope.launch {
            when (val result = repository.apiExecutor.callWithTokenRefresh(SearchVideosRequest(query))) {
                is NetworkResult.Success -> state.update {
                    it.copy(
                        results = result.data.list,
                        resultCount = result.data.total,
                        submittedKeyword = query,
                        isSearching = false
                    )
                }

                is NetworkResult.Error -> state.update {
                    it.copy(
                        results = emptyList(),
                        resultCount = 0,
                        error = result.message,
                        submittedKeyword = query,
                        isSearching = false
                    )
                }

                NetworkResult.Loading -> {}
            }
        }
    }

    fun search(keyword: String) = searchKeyword(keyword)

    fun clearHistory() {
        state.update { it.copy(history = emptyList()) }
    }

    /**
     * Shows the new follow status on the recommend card at once, before the request ends.
     */
    fun updateSeen(vid: Int, ifFollow: Int) {
        state.update { current ->
            current.copy(recommendBlocks = current.recommendBlocks.map { block ->
                block.copy(videos = block.videos.map { if (it.vid == vid) it.copy(ifFollow = ifFollow) else it })
            })
        }
    }

    companion object {
        const val MAX_HISTORY = 10
    }
}
