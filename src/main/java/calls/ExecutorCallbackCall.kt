/*
 * Wraps a Retrofit call so its async callbacks run on a given executor; execution, cancellation,
 * request and timeout go straight to the wrapped call.
 */
package calls

import java.util.concurrent.Executor
import okhttp3.Request
import okio.Timeout
import retrofit2.Callback
import retrofit2.Response

/** A call whose callbacks run on [callbackExecutor]; everything else goes to [delegate]. */
class ExecutorCallbackCall(private val callbackExecutor: Executor, private val delegate: Call) : Call {

    /**
     * Each outcome is re-posted to the executor and reported with this wrapper as its call.
     */
    override fun enqueue(callback: Callback<Any?>) {
        delegate.enqueue(object : Callback<Any?> {
            override fun onResponse(call: retrofit2.Call<Any?>, response: Response<Any?>) {
                callbackExecutor.execute {
                    // The check runs on the executor thread, so a cancel that lands before the
                    // callback turns the response into a failure.
                    if (delegate.isCanceled) {
                        // A cancel that came in meanwhile is reported as a failure.
                        callback.onFailure(this@ExecutorCallbackCall, java.io.IOException("Canceled"))
                    } else {
                        callback.onResponse(this@ExecutorCallbackCall, response)
                    }
                }
            }

            override fun onFailure(call: retrofit2.Call<Any?>, t: Throwable) {
                callbackExecutor.execute { callback.onFailure(this@ExecutorCallbackCall, t) }
            }
        })
    }

    override fun isExecuted(): Boolean = delegate.isExecuted

    override fun execute(): Response<Any?> = delegate.execute()

    override fun cancel() = delegate.cancel()

    override fun isCanceled(): Boolean = delegate.isCanceled

    /**
     * Clones the delegate and keeps the same executor, so the copy can run again.
     */
    override fun clone(): Call = ExecutorCallbackCall(callbackExecutor, delegate.clone())

    override fun request(): Request = delegate.request()

    override fun timeout(): Timeout = delegate.timeout()
}
