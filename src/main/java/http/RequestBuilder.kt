package http

import okhttp3.Request
import okhttp3.RequestBody
import rc.g_2

/**
 * The app's name for OkHttp's Request.Builder. [headers] adds header values to the request being built,
 * each value as its own header line.
 */
class RequestBuilder {
    private val builder = Request.Builder()

    val headers = Headers()

    inner class Headers {
        fun appendAll(name: String, values: List<String>) {
            values.forEach { builder.addHeader(name, it) }
        }
    }

    fun url(url: String): RequestBuilder = apply { builder.url(url) }

    fun method(method: String, body: RequestBody?): RequestBuilder = apply { builder.method(method, body) }

    fun cacheControl(cacheControl: g_2): RequestBuilder = apply { builder.cacheControl(cacheControl.toCacheControl()) }

    fun addHeader(name: String, value: String): RequestBuilder = apply { builder.addHeader(name, value) }

    fun removeHeader(name: String): RequestBuilder = apply { builder.removeHeader(name) }

    fun build(): Request = builder.build()
}
