package app.classify.ui

import androidx.lifecycle.X_2

/**
 * Hands the state collection to the lifecycle helper with the fragment as owner.
 */
class RepeatOnLifecycleContinuation(private val owner: ClassifyFragment) {
    suspend fun run() {
        // Collection runs inside the block given to X_2.m with the fragment as owner.
        X_2.m(owner) {
            owner.viewModel.uiState.collect(ClassifyStateCollector(owner, 6))
        }
    }
}
