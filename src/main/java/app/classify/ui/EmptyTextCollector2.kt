/*
 * Collects viewModel.w and renders each value through ClassifyStateCollector's kind-5 branch.
 */
package app.classify.ui

internal suspend fun ClassifyFragment.collectEmptyText() {
    viewModel.w.collect(ClassifyStateCollector(this, 5))
}
