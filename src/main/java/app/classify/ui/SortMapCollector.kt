/*
 * Routes exposureCountsFlow to kind 3, which rebinds the adapter state whatever the value is.
 */
package app.classify.ui

internal suspend fun ClassifyTabFragment.collectSortMaps() {
    contentViewModel.exposureCountsFlow.collect(UiStateCollector(this, 3))
}
