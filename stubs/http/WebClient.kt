// Stands in for a piece of the Ktor HTTP client (not yet handed on to the served Ktor), under the name the app uses: HttpClient. Requests run over HttpURLConnection.
package http

import httpcore.StatusCode
import httpplugins.RequestTimeoutError
import request.RequestBuilder
import response.WebResponse
import java.io.ByteArrayOutputStream
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.URL

class WebClient {
    /**
     * Blocks until the whole body is read, whereas Ktor's HttpClient suspends and runs requests on
     * an engine.
     */
    fun execute(builder: RequestBuilder): WebResponse {
        val url = builder.url ?: throw IllegalStateException("No url set")
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = builder.requestMethod.value
            builder.timeoutMillis?.let {
                connection.connectTimeout = it.toInt()
                connection.readTimeout = it.toInt()
            }
            for ((name, values) in builder.headers.a) {
                for (value in values) {
                    connection.addRequestProperty(name, value)
                }
            }
            builder.contentType?.let { connection.setRequestProperty("Content-Type", it.value) }
            val body = when (val content = builder.body) {
                null -> null
                is ByteArray -> content
                is String -> content.toByteArray(Charsets.UTF_8)
                else -> throw IllegalArgumentException("Unsupported body " + content.javaClass)
            }
            if (body != null) {
                connection.doOutput = true
                connection.outputStream.use { it.write(body) }
            }
            val code = connection.responseCode
            val stream = if (code >= 400) connection.errorStream else connection.inputStream
            val bytes = ByteArrayOutputStream().also { out -> stream?.use { it.copyTo(out) } }.toByteArray()
            val headers = connection.headerFields.filterKeys { it != null }
            return WebResponse(StatusCode.fromValue(code), headers, bytes)
        } catch (e: SocketTimeoutException) {
            // Connect and read timeouts both become this error, whereas Ktor raises separate
            // connect and socket timeout exceptions.
            throw RequestTimeoutError(url, builder.timeoutMillis, e)
        } finally {
            connection.disconnect()
        }
    }
}
