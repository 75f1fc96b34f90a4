package app.events

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Tells screens that cached lists went stale (e.g. the user's collection changed in the player),
 * so they load again.
 */
object CacheSignals {
    val collectionRefresh = MutableSharedFlow<Unit>(extraBufferCapacity = 16)

    /** The same signal, as the Profile tab reads it. */
    val signals: SharedFlow<Unit> get() = collectionRefresh
}
