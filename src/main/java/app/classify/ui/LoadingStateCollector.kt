/*
 * Collects isVisibleFlow into kind 1, which rebinds the adapter and ignores the emitted value.
 */
package app.classify.ui

/**
 * Flow を収集してアダプタの状態を更新する。
 */
internal suspend fun ClassifyTabFragment.collectLoadingState() {
    contentViewModel.isVisibleFlow.collect(UiStateCollector(this, 1))
}
