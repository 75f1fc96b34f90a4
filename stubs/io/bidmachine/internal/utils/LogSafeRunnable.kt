// Stands in for BidMachine's guarded runnable (io.bidmachine.internal.utils.LogSafeRunnable; the BidMachine
// SDK is not served): run() calls onRun() and logs instead of throwing.
package io.bidmachine.internal.utils

import io.bidmachine.core.Logger

interface LogSafeRunnable : Runnable {
    fun onRun()

    override fun run() {
        try {
            onRun()
        } catch (t: Throwable) {
            Logger.w(t)
        }
    }
}
