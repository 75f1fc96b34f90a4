/*
 * Sends hasItemsFlow booleans to kind 10, which stores them in hasItems before calling
 * updateEmptyViews.
 */
package app.classify.ui

/**
 * 記事の有無に応じてEmptyViewの表示を切り替える。
 */
internal suspend fun ClassifyTabFragment.collectHasItems() {
    contentViewModel.hasItemsFlow.collect(UiStateCollector(this, 10))
}
