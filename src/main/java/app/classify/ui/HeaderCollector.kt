/*
 * Collects viewModel.q and renders each value through ClassifyStateCollector's kind-4 branch.
 */
package app.classify.ui

internal suspend fun ClassifyFragment.collectHeader() {
    viewModel.q.collect(ClassifyStateCollector(this, 4))
}
