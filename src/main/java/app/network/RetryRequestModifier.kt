package app.network

import io.ktor.client.plugins.HttpRetryModifyRequestContext
import io.ktor.client.request.HttpRequestBuilder

/**
 * Prepares a request before it is retried; [owner] is the requester that made it (kind 9 the app's
 * requester, kind 10 the app-link fetcher). Each retry carries its count in "X-Retry-Count".
 */
class RetryRequestModifier(private val owner: Any?, private val kind: Int) :
    (HttpRetryModifyRequestContext, HttpRequestBuilder) -> Unit {
    override fun invoke(context: HttpRetryModifyRequestContext, request: HttpRequestBuilder) {
        when (kind) {
            9, 10 -> request.headers[RETRY_COUNT_HEADER] = context.retryCount.toString()
        }
    }

    private companion object {
        const val RETRY_COUNT_HEADER = "X-Retry-Count"
    }
}
