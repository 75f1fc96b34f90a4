/*
 * Passes every blockStatesFlow emission to kind 2, which calls bindAdapterState and ignores the
 * value.
 */
package app.classify.ui

internal suspend fun ClassifyTabFragment.collectFilterMaps() {
    contentViewModel.blockStatesFlow.collect(UiStateCollector(this, 2))
}
