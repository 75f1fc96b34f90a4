/*
 * Stand-in for media3's AudioSink.Listener (ExoPlayer internals, not served), under the name this
 * tree uses (app.media.TrackCallback): told when an AudioTrack was released.
 */
package app.media

import app.audio.Callback

fun interface TrackCallback {
    fun onAudioTrackReleased(config: Callback)
}
