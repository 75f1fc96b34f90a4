package app.home

import app.ads.broadcast.ReceiverState

/**
 * Uploader jobs run on [app.engine.UploadExecutor], chosen by kind: 3 moves the events recorded so
 * far into the upload queues.
 */
class HomeIds(private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            3 -> ReceiverState.getInstance().trackEvents(false)
        }
    }
}
