package network

import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.concurrent.TimeUnit

/**
 * Small HTTP helpers outside the API client: the X-IsAd flag read by the API's headers, a JSON
 * POST with a bearer token (the log uploader) and a raw query lookup for links Uri cannot parse.
 */
object HttpClient {
    /** 1 when the app was opened from an ad link, else 0; sent as the X-IsAd header. */
    @JvmStatic
    @Volatile
    var isAdHeader: Int = 0

    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(15L, TimeUnit.SECONDS)
            .readTimeout(15L, TimeUnit.SECONDS)
            .build()
    }

    /** status code with the error's message and status, when the body is a JSON error object. */
    class Result(
        @JvmField val statusCode: Int,
        @JvmField val message: Any?,
        @JvmField val status: Any?,
        @JvmField val body: String
    )

    /** POSTs [json] with "Authorization: Bearer [token]"; null when the call itself fails. */
    @JvmStatic
    fun post(url: String, json: String, token: String): Result? = try {
        val request = Request.Builder()
            .url(url)
            .header("Authorization", "Bearer $token")
            .post(json.toRequestBody("application/json; charset=utf-8".toMediaType()))
            .build()
        client.newCall(request).execute().use { response ->
            val body = response.body?.string().orEmpty()
            val error = runCatching {
                JsonParser.parseString(body).asJsonObject.getAsJsonObject("error")
            }.getOrNull()
            Result(
                response.code,
                error?.get("message")?.takeIf { it.isJsonPrimitive }?.asString ?: response.message,
                error?.get("status")?.takeIf { it.isJsonPrimitive }?.asString,
                body
            )
        }
    } catch (e: Exception) {
        null
    }

    /** The decoded value of query parameter [key] in [url], or null when absent or blank. */
    @JvmStatic
    fun queryParam(url: String, key: String): String? {
        val query = url.substringAfter('?', "").substringBefore('#')
        for (pair in query.split('&')) {
            val name = pair.substringBefore('=')
            if (name == key) {
                val value = runCatching {
                    java.net.URLDecoder.decode(pair.substringAfter('=', ""), "UTF-8")
                }.getOrNull()
                return value?.takeIf { it.isNotBlank() }
            }
        }
        return null
    }
}
