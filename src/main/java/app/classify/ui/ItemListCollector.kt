/*
 * Sends blocksFlow emissions to kind 7, which rebinds the adapter and then refreshes the empty
 * views.
 */
package app.classify.ui

internal suspend fun ClassifyTabFragment.collectItemList() {
    contentViewModel.blocksFlow.collect(UiStateCollector(this, 7))
}
