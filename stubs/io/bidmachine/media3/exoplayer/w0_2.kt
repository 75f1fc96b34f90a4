// Stands in for an obfuscated media3 class BidMachine bundles (io.bidmachine.media3.exoplayer.w0_2; the
// BidMachine SDK is not served): its field c runs work in the background.
package io.bidmachine.media3.exoplayer

import java.util.concurrent.Executors

class w0_2 {
    class BackgroundRunner {
        private val executor = Executors.newSingleThreadExecutor()

        fun runInBackground(task: Runnable) {
            executor.execute(task)
        }
    }

    @JvmField
    val c = BackgroundRunner()
}
