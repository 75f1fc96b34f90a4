/*
 * On each app event, marks a reselect as pending and increments reselectSignal.
 */
package app.classify.viewmodel

import app.events.AppEvents

internal suspend fun ClassifyViewModel.observeRefreshSignal() {
    AppEvents.events.collect {
        pendingReselect = true
        reselectSignal.value += 1
    }
}
