/*
 * Merges the search view model's flows into one state stream and hands each combined value to a
 * DispatchCollector bound to the activity. Following combine semantics, a new state is emitted
 * whenever any source emits, once every source has emitted at least once, and this function
 * suspends while collection runs.
 */
package app.drama.exposure

import app.player.DispatchCollector
import com.zenritro.drama.app.module_search.SearchActivity
import kotlinx.coroutines.flow.combine

/**
 * SearchActivityCollector - combines the search view model's flows into the search state and collects it.
 */
suspend fun SearchActivityCollector(activity: SearchActivity) {
    // Two pair combines and a six-way combine build the first state; enabled and then
    // placeholderShowing are added by two further combine steps, and SearchStateExtended takes
    // isPlaceholderShowing before enabled.
    combine(
        combine(activity.viewModel.items, activity.viewModel.selectedIndex, ResultPairContinuation(3)),
        activity.viewModel.history,
        activity.viewModel.keyword,
        activity.viewModel.blocks,
        combine(activity.viewModel.lastQuery, activity.viewModel.completedQuery, BitmapUtils(3)),
        SearchResultContinuation()
    ).combine(activity.viewModel.enabled) { state, enabled ->
        SearchState(
            state.items, state.selectedIndex, state.history, state.keyword, state.blocks, state.lastQuery, state.completedQuery, enabled
        )
    }.combine(activity.viewModel.placeholderShowing) { state, isPlaceholderShowing ->
        SearchStateExtended(
            state.items, state.selectedIndex, state.history, state.keyword, state.blocks, state.lastQuery, state.completedQuery, isPlaceholderShowing, state.enabled
        )
    }.collect(DispatchCollector(activity, 2))
}
