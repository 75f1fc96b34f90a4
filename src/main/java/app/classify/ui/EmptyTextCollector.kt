/*
 * Routes toastFlow values to kind 4, which writes the message into emptyView, or a default string
 * when the message is null.
 */
package app.classify.ui

internal suspend fun ClassifyTabFragment.collectEmptyText() {
    contentViewModel.toastFlow.collect(UiStateCollector(this, 4))
}
