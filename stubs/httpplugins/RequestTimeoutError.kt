// Stands in for a piece of the Ktor HTTP client (not yet handed on to the served Ktor), under the name the app uses: HttpRequestTimeoutException.
package httpplugins

import java.io.IOException

class RequestTimeoutError(url: String?, timeoutMillis: Long?, cause: Throwable? = null) :
    IOException("Request timeout has expired [url=$url, request_timeout=${timeoutMillis ?: "unknown"} ms]", cause)
