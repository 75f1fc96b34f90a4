// Stands in for BidMachine's background task manager (io.bidmachine.util.taskmanager.handler
// .BackgroundHandlerTaskManager; the BidMachine SDK is not served): posts tasks to a handler on its own
// background thread.
package io.bidmachine.util.taskmanager.handler

import android.os.Handler
import android.os.HandlerThread

class BackgroundHandlerTaskManager {
    private val thread = HandlerThread("BidMachineBackground").apply { start() }
    private val handler = Handler(thread.looper)

    fun schedule(task: Runnable, delayMillis: Long) {
        handler.postDelayed(task, delayMillis)
    }

    fun cancel(task: Runnable) {
        handler.removeCallbacks(task)
    }

    fun quit() {
        thread.quitSafely()
    }
}
