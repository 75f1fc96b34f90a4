/*
 * Collects viewModel.c and renders each value through ClassifyStateCollector's kind-1 branch.
 */
package app.classify.ui

internal suspend fun ClassifyFragment.collectLoading() {
    viewModel.c.collect(ClassifyStateCollector(this, 1))
}
