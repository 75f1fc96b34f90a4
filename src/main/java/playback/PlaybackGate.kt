package playback

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Set while something over the app (an ad, a system sheet) wants the For You video held: the feed
 * then pauses right after prepare and on start instead of playing.
 */
object PlaybackGate {
    val pauseRequested = AtomicBoolean(false)
}
