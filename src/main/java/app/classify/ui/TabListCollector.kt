/*
 * Sends recentBlocksFlow emissions to kind 8, which rebinds the adapter and then updates the empty
 * views.
 */
package app.classify.ui

internal suspend fun ClassifyTabFragment.collectTabList() {
    contentViewModel.recentBlocksFlow.collect(UiStateCollector(this, 8))
}
