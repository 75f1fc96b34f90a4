package mediasource

import android.util.Pair
import app.dispatch2.TaskAdapter
import app.source.MediaPeriodId
import source.LoadEventInfo
import source.MediaLoadData
import source.MediaSourceEventListener
import java.io.IOException

/**
 * A failed load of one media period, posted by the list's forwarding listener (TaskAdapter kind 8)
 * and delivered on the event handler to the list's listener. kind 0 is the only one posted.
 */
class LoadErrorTask(
    private val forwarder: TaskAdapter,
    private val pair: Pair<Int, MediaPeriodId?>,
    private val loadEventInfo: LoadEventInfo,
    private val mediaLoadData: MediaLoadData,
    private val error: IOException,
    private val wasCanceled: Boolean,
    private val kind: Int,
) : Runnable {
    override fun run() {
        val listener = (forwarder.secondary as MediaSourceList).eventListener as? MediaSourceEventListener ?: return
        when (kind) {
            0 -> listener.onLoadError(pair.first, pair.second, loadEventInfo, mediaLoadData, error, wasCanceled)
        }
    }
}
