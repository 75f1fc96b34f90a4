package mediasource

import android.util.Pair
import app.dispatch2.TaskAdapter
import app.source.MediaPeriodId
import source.LoadEventInfo
import source.MediaLoadData
import source.MediaSourceEventListener

/**
 * A load event of one media period, posted by the list's forwarding listener (TaskAdapter kind 8)
 * and delivered on the event handler to the list's listener. kind: 0 canceled, 1 started,
 * 2 completed.
 */
class LoadEventTask(
    private val forwarder: TaskAdapter,
    private val pair: Pair<Int, MediaPeriodId?>,
    private val loadEventInfo: LoadEventInfo,
    private val mediaLoadData: MediaLoadData,
    private val kind: Int,
) : Runnable {
    override fun run() {
        val listener = (forwarder.secondary as MediaSourceList).eventListener as? MediaSourceEventListener ?: return
        when (kind) {
            0 -> listener.onLoadCanceled(pair.first, pair.second, loadEventInfo, mediaLoadData)
            1 -> listener.onLoadStarted(pair.first, pair.second, loadEventInfo, mediaLoadData)
            2 -> listener.onLoadCompleted(pair.first, pair.second, loadEventInfo, mediaLoadData)
        }
    }
}
