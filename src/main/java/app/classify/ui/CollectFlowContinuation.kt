package app.classify.ui

/**
 * Collects the view model's UI state for as long as the coroutine runs.
 */
class CollectFlowContinuation(private val owner: ClassifyFragment) {
    /**
     * This returns only when uiState completes or the coroutine is cancelled.
     */
    suspend fun collectState() {
        owner.viewModel.uiState.collect(ClassifyStateCollector(owner, 6))
    }
}
