/*
 * Passes each value of contentViewModel.isRefreshingFlow to a UiStateCollector while run suspends.
 */
package app.classify.ui

class RefreshStateCollector(private val fragment: ClassifyTabFragment) {
    suspend fun run() {
        fragment.contentViewModel.isRefreshingFlow.collect(
            UiStateCollector(fragment, 11)
        )
    }
}
