// Stands in for BidMachine's cancelable task (io.bidmachine.util.taskmanager.CancelableTask; the BidMachine
// SDK is not served): a Runnable that runs runTask() unless it was cancelled.
package io.bidmachine.util.taskmanager

abstract class CancelableTask : Runnable {
    @Volatile
    private var canceled = false

    fun isCanceled(): Boolean = canceled

    open fun setCancel(value: Boolean) {
        canceled = value
    }

    abstract fun runTask()

    override fun run() {
        if (!canceled) runTask()
    }
}
