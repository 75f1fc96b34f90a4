package search

import com.zenritro.drama.app.lib_common.model.ClassifyRecommendBlock
import com.zenritro.drama.app.lib_common.model.LibraryVideo

/**
 * Everything SearchActivity draws. query is the keyword of the current search (empty on the
 * landing page); submittedKeyword is set once a search has finished, so the result event is
 * reported with the keyword that produced resultCount.
 */
data class SearchUiState(
    val query: String = "",
    val submittedKeyword: String = "",
    val results: List<LibraryVideo> = emptyList(),
    val resultCount: Int = 0,
    val isSearching: Boolean = false,
    val error: String? = null,
    val history: List<String> = emptyList(),
    val landingLoaded: Boolean = false,
    val recommendBlocks: List<ClassifyRecommendBlock> = emptyList()
)
