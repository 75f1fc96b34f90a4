/*
 * Feeds tabsViewModel.floatingStateFlow to kind 0, which copies the state's visible flag into
 * useDefaultBottomPadding.
 */
package app.classify.ui

internal suspend fun ClassifyTabFragment.collectFloatingState() {
    tabsViewModel.floatingStateFlow.collect(UiStateCollector(this, 0))
}
