/*
 * Passes each value of contentViewModel.isLoadingFlow to a UiStateCollector while run suspends.
 */
package app.classify.ui

class LoadingStateCollector2(private val fragment: ClassifyTabFragment) {
    suspend fun run() {
        fragment.contentViewModel.isLoadingFlow.collect(
            UiStateCollector(fragment, 12)
        )
    }
}
