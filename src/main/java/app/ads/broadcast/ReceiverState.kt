package app.ads.broadcast

import android.os.Looper
import app.upload.BottomSheet

/**
 * The uploader's state: events recorded by channel wait in [recorded] until [trackEvents] moves them
 * into the upload queues, and [uploadEvents] hands a channel's queue to its sender. The timer
 * [handler] repeats this every 15 minutes while the network is up.
 */
class ReceiverState private constructor() : BroadcastWatcher() {

    /** Sends one channel's batch; returns true when it was accepted. */
    fun interface Sender {
        fun send(channel: Int, events: List<String>): Boolean
    }

    private val recorded = Array(CHANNELS) { ArrayList<String>() }
    private val queued = Array(CHANNELS) { ArrayList<String>() }

    @JvmField
    var sender: Sender? = null

    @Synchronized
    fun record(channel: Int, event: String) {
        recorded[channel].add(event)
    }

    /** Moves recorded events into the upload queues; [force] also starts the timer if it is not running. */
    @Synchronized
    fun trackEvents(force: Boolean) {
        for (channel in 0 until CHANNELS) {
            queued[channel].addAll(recorded[channel])
            recorded[channel].clear()
        }
        if (force && handler == null) {
            handler = BottomSheet(Looper.getMainLooper(), this)
        }
    }

    /** Hands the queue of [channel] to the sender; the queue is cleared only when the sender accepts it. */
    fun uploadEvents(channel: Int, force: Boolean) {
        val batch = synchronized(this) { ArrayList(queued[channel]) }
        if (batch.isEmpty() && !force) return
        val target = sender ?: return
        if (target.send(channel, batch)) {
            synchronized(this) { queued[channel].removeAll(batch.toSet()) }
        }
    }

    companion object {
        private const val CHANNELS = 3

        private val INSTANCE = ReceiverState()

        @JvmStatic
        fun getInstance(): ReceiverState = INSTANCE
    }
}
