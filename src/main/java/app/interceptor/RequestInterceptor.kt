package app.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Runs after the gateway has rebuilt the request (which keeps only the listed identity headers):
 * adds the plain transport headers the final request needs, the expected answer type and the
 * client's user agent.
 */
class RequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("Accept", "application/json")
            .header("User-Agent", System.getProperty("http.agent") ?: "YourDrama-Android")
            .build()
        return chain.proceed(request)
    }
}
