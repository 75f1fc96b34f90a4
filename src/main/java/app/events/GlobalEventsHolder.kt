package app.events

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * App-wide events that outlive a single screen. A buffer of 16 lets tryEmit succeed without a
 * collector; there is no replay, so a screen only sees events sent while it collects.
 */
object GlobalEventsHolder {
    val events = MutableSharedFlow<EpisodeFollowChanged>(extraBufferCapacity = 16)
}
