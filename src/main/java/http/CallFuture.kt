package http

import java.util.concurrent.CompletableFuture

/** The future a call is adapted to; cancelling it with interruption cancels the call. */
class CallFuture(private val call: HttpCall) : CompletableFuture<Any?>() {
    override fun cancel(mayInterruptIfRunning: Boolean): Boolean {
        if (mayInterruptIfRunning) {
            call.cancel()
        }
        return super.cancel(mayInterruptIfRunning)
    }
}
