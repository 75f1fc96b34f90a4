/*
 * Stand-ins for media3's DefaultAudioSink asynchronous AudioTrack release (ExoPlayer internals, not
 * served), under the names this tree uses (app.audio): the shared release executor with its lock and
 * count of pending releases, the released track's config (Callback) and the task that tells the
 * sink's listener the track was released.
 */
package app.audio

import app.media.TrackCallback
import java.util.concurrent.ExecutorService

object AudioPlayerPool {
    @JvmField val lock = Any()
    @JvmField var refCount: Int = 0
    @JvmField var executor: ExecutorService? = null
}

/** The configuration of the released AudioTrack (media3's AudioSink.AudioTrackConfig). */
class Callback(
    @JvmField val encoding: Int,
    @JvmField val sampleRate: Int,
    @JvmField val channelConfig: Int,
    @JvmField val bufferSize: Int,
)

/** kind 0: hands the released track's config to the listener. */
class CallbackTask(private val kind: Int, private val listener: TrackCallback, private val config: Callback) : Runnable {
    override fun run() {
        when (kind) {
            else -> listener.onAudioTrackReleased(config)
        }
    }
}
