package callbacks

import android.util.Pair
import app.dispatch2.TaskAdapter
import app.source.MediaPeriodId
import drm.DrmSessionEventListener
import mediasource.MediaSourceList
import source.MediaLoadData
import source.MediaSourceEventListener

/**
 * An event of one media period carrying one value, posted by the media source list's forwarding
 * listener (TaskAdapter kind 8) and delivered on the event handler to the list's listener.
 * kind: 11 DRM session manager error (value is the Exception), 12 downstream format changed
 * (value is the MediaLoadData).
 */
class EventTask(
    private val kind: Int,
    private val forwarder: TaskAdapter,
    private val pair: Pair<Int, MediaPeriodId?>,
    private val value: Any,
) : Runnable {
    override fun run() {
        val listener = (forwarder.secondary as MediaSourceList).eventListener
        when (kind) {
            11 -> (listener as? DrmSessionEventListener)?.onDrmSessionManagerError(pair.first, pair.second, value as Exception)
            12 -> (listener as? MediaSourceEventListener)?.onDownstreamFormatChanged(pair.first, pair.second, value as MediaLoadData)
        }
    }
}
