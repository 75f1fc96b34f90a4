package app.drama.exposure

import com.zenritro.drama.app.lib_common.model.LibraryVideo

/**
 * The search screen's state as the combined flows give it: the results and the selected one, the
 * history, the keyword, the recommend blocks, the last and the completed query, and whether
 * searching is enabled.
 */
data class SearchState(
    val items: List<LibraryVideo>,
    val selectedIndex: Int,
    val history: List<String>,
    val keyword: String,
    val blocks: List<*>,
    val lastQuery: String,
    val completedQuery: String,
    val enabled: Boolean,
)

/**
 * [SearchState] with whether the input's placeholder shows.
 */
data class SearchStateExtended(
    val items: List<LibraryVideo>,
    val selectedIndex: Int,
    val history: List<String>,
    val keyword: String,
    val blocks: List<*>,
    val lastQuery: String,
    val completedQuery: String,
    val isPlaceholderShowing: Boolean,
    val enabled: Boolean,
)
