/*
 * Collects prefetchCountFlow into kind 5, which stores the value as headerInsetPx and reapplies
 * the padding.
 */
package app.classify.ui

internal suspend fun ClassifyTabFragment.collectScrollOffset() {
    tabsViewModel.prefetchCountFlow.collect(UiStateCollector(this, 5))
}
