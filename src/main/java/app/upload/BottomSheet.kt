package app.upload

import android.os.Handler
import android.os.Looper
import android.os.Message
import app.dispatch5.DispatchRunnable
import app.engine.UploadExecutor

/**
 * The uploader's timer: message 123 runs the scheduled track-and-upload pass
 * ([DispatchRunnable] kind 2) on the uploader thread, which sends 123 again while not stopped.
 */
class BottomSheet(looper: Looper, @JvmField val owner: Any) : Handler(looper) {
    override fun handleMessage(msg: Message) {
        if (msg.what == 123) {
            UploadExecutor.execute(DispatchRunnable(this, 2))
        }
    }
}
