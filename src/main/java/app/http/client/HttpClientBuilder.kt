package app.http.client

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import java.net.Proxy
import java.util.concurrent.TimeUnit

/**
 * The app's name for OkHttp's client builder (okhttp3.OkHttpClient.Builder). Settings are kept
 * here and handed on to OkHttp when [HttpClient] is built from it.
 */
class HttpClientBuilder {
    @JvmField val interceptors: MutableList<Interceptor> = ArrayList()
    @JvmField var connectTimeoutMs: Long = 10_000L
    @JvmField var readTimeoutMs: Long = 10_000L
    @JvmField var writeTimeoutMs: Long = 10_000L
    @JvmField var proxy: Proxy? = null

    /** Routes remembered for the current proxy; cleared when the proxy changes. */
    @JvmField var routeCache: Any? = null

    fun connectTimeout(timeout: Long, unit: TimeUnit): HttpClientBuilder = apply { connectTimeoutMs = unit.toMillis(timeout) }

    fun readTimeout(timeout: Long, unit: TimeUnit): HttpClientBuilder = apply { readTimeoutMs = unit.toMillis(timeout) }

    fun writeTimeout(timeout: Long, unit: TimeUnit): HttpClientBuilder = apply { writeTimeoutMs = unit.toMillis(timeout) }

    fun addInterceptor(interceptor: Interceptor): HttpClientBuilder = apply { interceptors += interceptor }

    fun build(): HttpClient = HttpClient(this)

    internal fun toOkHttp(): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .connectTimeout(connectTimeoutMs, TimeUnit.MILLISECONDS)
            .readTimeout(readTimeoutMs, TimeUnit.MILLISECONDS)
            .writeTimeout(writeTimeoutMs, TimeUnit.MILLISECONDS)
        for (interceptor in interceptors) builder.addInterceptor(interceptor)
        proxy?.let { builder.proxy(it) }
        return builder.build()
    }
}
