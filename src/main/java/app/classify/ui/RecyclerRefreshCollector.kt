/*
 * Feeds isRefreshingFlow booleans to kind 9, where each value chooses between a grid and a linear
 * layout.
 */
package app.classify.ui

internal suspend fun ClassifyTabFragment.collectRecyclerRefreshState() {
    contentViewModel.isRefreshingFlow.collect(UiStateCollector(this, 9))
}
