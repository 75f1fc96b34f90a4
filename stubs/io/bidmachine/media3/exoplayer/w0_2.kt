// Stands in for an obfuscated media3 class BidMachine bundles (io.bidmachine.media3.exoplayer.w0_2; the
// BidMachine SDK is not served): the stream volume manager. Its field c runs work in the background
// and keeps the volume state (v0_2); e is the registered volume-change receiver (null once
// released); a(streamType) reads the stream's state from the AudioManager b.
package io.bidmachine.media3.exoplayer

import android.media.AudioManager
import java.util.concurrent.Executors

class w0_2 {
    class BackgroundRunner {
        private val executor = Executors.newSingleThreadExecutor()

        fun runInBackground(task: Runnable) {
            executor.execute(task)
        }

        @Volatile
        private var state: Any? = null

        fun get(): Any? = state

        fun setStateInBackground(newState: Any?) {
            state = newState
        }
    }

    @JvmField
    val c = BackgroundRunner()

    @JvmField
    var b: AudioManager? = null

    @JvmField
    var e: Any? = null

    fun a(streamType: Int): v0_2 {
        val audioManager = b
        val volume = audioManager?.getStreamVolume(streamType) ?: 0
        val muted = audioManager?.isStreamMute(streamType) ?: (volume == 0)
        return v0_2(streamType, volume, muted)
    }
}
