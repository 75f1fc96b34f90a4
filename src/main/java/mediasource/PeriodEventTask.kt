package mediasource

import android.util.Pair
import app.dispatch2.TaskAdapter
import app.source.MediaPeriodId
import drm.DrmSessionEventListener

/**
 * A DRM event of one media period, posted by the list's forwarding listener (TaskAdapter kind 8)
 * and delivered on the event handler to the list's listener. kind: 0 keys loaded, 1 session
 * released, 2 keys removed, 3 keys restored.
 */
class PeriodEventTask(
    private val forwarder: TaskAdapter,
    private val pair: Pair<Int, MediaPeriodId?>,
    private val kind: Int,
) : Runnable {
    override fun run() {
        val listener = (forwarder.secondary as MediaSourceList).eventListener as? DrmSessionEventListener ?: return
        when (kind) {
            0 -> listener.onDrmKeysLoaded(pair.first, pair.second)
            1 -> listener.onDrmSessionReleased(pair.first, pair.second)
            2 -> listener.onDrmKeysRemoved(pair.first, pair.second)
            3 -> listener.onDrmKeysRestored(pair.first, pair.second)
        }
    }
}
