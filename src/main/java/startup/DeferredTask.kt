package startup

/**
 * Start-up work run off the main thread on the SDK executor; kind picks the job (0: in-app purchase
 * logging).
 */
class DeferredTask(private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 0) {
            DeferredTaskHost.startPurchaseLogging()
        }
    }
}
