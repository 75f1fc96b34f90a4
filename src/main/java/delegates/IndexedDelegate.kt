package delegates

import http.Call
import http.CallFuture
import http.Callback
import http.Response
import retrofit2.HttpException

/**
 * Callback of an enqueued call; [kind] 10 completes the CallFuture held in [target] with the
 * response body, or with the failure.
 */
class IndexedDelegate(@JvmField val target: Any?, @JvmField val kind: Int) : Callback {
    override fun onResponse(call: Call, response: Response) {
        val future = target as CallFuture
        if (response.isSuccessful) {
            future.complete(response.body())
        } else {
            future.completeExceptionally(HttpException(response))
        }
    }

    override fun onFailure(call: Call, t: Throwable) {
        (target as CallFuture).completeExceptionally(t)
    }
}
