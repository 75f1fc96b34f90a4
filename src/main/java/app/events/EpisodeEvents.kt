package app.events

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Like changes of episodes, sent by the player and followed by the For You feed. A buffer of 16
 * lets tryEmit succeed without a collector; there is no replay.
 */
object EpisodeEvents {
    val events = MutableSharedFlow<EpisodeSwitchEvent>(extraBufferCapacity = 16)
}
