/*
 * Forwards each selectedBlockFlow value to UiStateCollector kind 6, which sets isWideScreen from
 * whether banners are present.
 */
package app.classify.ui

internal suspend fun ClassifyTabFragment.collectBanners() {
    contentViewModel.selectedBlockFlow.collect(UiStateCollector(this, 6))
}
