package tasks

import android.util.Pair
import app.dispatch2.TaskAdapter
import app.source.MediaPeriodId
import drm.DrmSessionEventListener
import mediasource.MediaSourceList

/**
 * An event of one media period carrying an int, posted by the media source list's forwarding
 * listener (TaskAdapter kind 8). kind 7 delivers a DRM session acquired in the given state.
 */
class IndexedPairTask(
    private val forwarder: TaskAdapter,
    private val pair: Pair<Int, MediaPeriodId?>,
    private val value: Int,
    private val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            7 -> {
                val listener = (forwarder.secondary as MediaSourceList).eventListener as? DrmSessionEventListener ?: return
                listener.onDrmSessionAcquired(pair.first, pair.second, value)
            }
        }
    }
}
