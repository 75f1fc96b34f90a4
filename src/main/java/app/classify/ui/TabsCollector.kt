/*
 * Collects viewModel.i and renders each value through ClassifyStateCollector's kind-0 branch.
 */
package app.classify.ui

internal suspend fun ClassifyFragment.collectTabs() {
    viewModel.i.collect(ClassifyStateCollector(this, 0))
}
