/*
 * Collects viewModel.k and renders each value through ClassifyStateCollector's kind-2 branch.
 */
package app.classify.ui

internal suspend fun ClassifyFragment.collectScroll() {
    viewModel.k.collect(ClassifyStateCollector(this, 2))
}
