package app.session

import android.os.Build
import android.util.Log
import logging.AfLogger
import network.HttpClient
import okhttp3.Interceptor
import okhttp3.Response
import java.security.MessageDigest
import java.util.UUID

/**
 * The API client's outer and inner interceptor.
 * - Mode 0 (first): the identity headers (X-AppID, X-Secret-Key, client and request ids,
 *   X-IsAd, Authorization) and the signed query timestamp/nonce/signature, where
 *   signature = md5hex("timestamp=…&nonce=…&secret=<X-Secret-Key>").
 * - Mode 1 (last, just before the network): logs the final request line and the answer's status
 *   in debug builds and hands the response back unchanged.
 */
class ApiInterceptor(
    private val sessionManager: UserSessionStore,
    private val mode: Int
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response = when (mode) {
        0 -> chain.proceed(signRequest(chain))
        else -> logExchange(chain)
    }

    private fun signRequest(chain: Interceptor.Chain): okhttp3.Request {
        val request = chain.request()
        val secretKey = sessionManager.appPreferences.getString("secret_key").orEmpty()
        val timestamp = (System.currentTimeMillis() / 1000L).toString()
        val nonce = UUID.randomUUID().toString().replace("-", "").substring(0, 16)
        val signSource = "timestamp=$timestamp&nonce=$nonce&secret=$secretKey"
        val signature = MessageDigest.getInstance("MD5").digest(signSource.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
        val url = request.url.newBuilder()
            .setQueryParameter("timestamp", timestamp)
            .setQueryParameter("nonce", nonce)
            .setQueryParameter("signature", signature)
            .build()
        val builder = request.newBuilder()
            .url(url)
            .header("X-AppID", sessionManager.getAppId())
            .header("X-Secret-Key", secretKey)
            .header("X-Client-Type", "android")
            .header("X-PT", "android")
            .header("X-XSDK-Version", Build.VERSION.SDK_INT.toString())
            .header("X-BType", Build.BRAND.orEmpty())
            .header("X-Request-ID", UUID.randomUUID().toString())
            .header("X-Privacy-ID", sessionManager.getDeviceId())
            .header("X-IsAd", HttpClient.isAdHeader.toString())
        sessionManager.loginSessionFlow.value?.uid?.takeIf { it.isNotBlank() }?.let {
            builder.header("X-Public-ID", it)
        }
        // A request that carries its own Authorization (the params call) keeps it.
        val auth = sessionManager.loginSessionFlow.value?.getAuthHeader().orEmpty()
        if (request.header("Authorization").isNullOrEmpty() && auth.isNotEmpty()) {
            builder.header("Authorization", auth)
        }
        return builder.build()
    }

    private fun logExchange(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val start = System.nanoTime()
        val response = chain.proceed(request)
        if (AfLogger.isDebug) {
            val tookMs = (System.nanoTime() - start) / 1_000_000L
            Log.println(Log.DEBUG, "YDHttpLog", "${request.method} ${request.url} -> ${response.code} (${tookMs}ms)")
        }
        return response
    }
}
