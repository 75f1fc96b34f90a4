/*
 * Refreshes the tabs, without reselecting, each time the collection cache signal emits.
 */
package app.classify.viewmodel

import app.events.CacheSignals

internal suspend fun ClassifyViewModel.observeCacheSignal() {
    CacheSignals.collectionRefresh.collect {
        refreshTabs(preferReselect = false)
    }
}
