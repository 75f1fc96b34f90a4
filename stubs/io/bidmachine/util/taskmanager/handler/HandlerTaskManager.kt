// Stands in for BidMachine's handler task manager (io.bidmachine.util.taskmanager.handler.HandlerTaskManager;
// the BidMachine SDK is not served): posts tasks to a Handler and removes them again.
package io.bidmachine.util.taskmanager.handler

import android.os.Handler

class HandlerTaskManager(private val handler: Handler) {
    fun schedule(task: Runnable, delayMillis: Long) {
        handler.postDelayed(task, delayMillis)
    }

    fun cancel(task: Runnable) {
        handler.removeCallbacks(task)
    }
}
