/*
 * Collects viewModel.o and renders each value through ClassifyStateCollector's kind-3 branch.
 */
package app.classify.ui

internal suspend fun ClassifyFragment.collectOffset() {
    viewModel.o.collect(ClassifyStateCollector(this, 3))
}
