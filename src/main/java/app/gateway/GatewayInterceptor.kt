/*
 * Wraps every outgoing request into one encrypted POST to a gateway path, unless the request opts
 * out with X-Skip-Gateway. The gateway path and the encryption key both come from the session
 * store, read on every call. The original path, selected headers, query parameters, JSON body and
 * method are packed into one map, serialized with Gson, encrypted, and sent as a text/plain body.
 * Identity and client headers stay as plain headers on the new request, and debug builds log the
 * packed map with Authorization masked.
 */
package app.gateway

import android.util.Log
import com.google.gson.Gson
import crypto.CryptoUtil
import logging.AfLogger
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import app.session.UserSessionStore

/**
 * 项目中的网关拦截器
 * 主要实现参数的加密
 * - 当网关模式开启后 走网关
 */
class GatewayInterceptor(
    private val sessionManager: UserSessionStore,
    private val gson: Gson
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest: Request = chain.request()

        // 直接放行
        if (originalRequest.header("X-Skip-Gateway") == "true") {
            // An opted-out request is passed on unchanged, with its X-Skip-Gateway header still
            // attached.
            return chain.proceed(originalRequest)
        }

        // 获取是否走网关
        val gatewayPattern = sessionManager.appPreferences.getString("gateway_pattern")
        // With no gateway path saved, no network call is made: the caller gets a local 400 "server
        // not ready" response with an empty body.
        if (gatewayPattern.isNullOrBlank()) {
            return Response.Builder()
                .request(originalRequest)
                .protocol(Protocol.HTTP_1_1)
                .code(400)
                .message("server not ready")
                .body("".toResponseBody("text/plain".toMediaType()))
                .build()
        }

        // The original encoded path becomes the "action" that the gateway dispatches on, because
        // the outgoing URL path is replaced below.
        val action: String = originalRequest.url.encodedPath

        // 系统的 header 列表
        val systemHeaders = setOf(
            "X-Client-Type", "X-PT", "X-XSDK-Version",
            "X-BType", "X-Request-ID", "X-Privacy-key",
            "X-Privacy-ID", "X-Public-ID",
        )

        // 提取原有自定义 header
        val headers = originalRequest.headers.names()
            .filter {
                (it.startsWith("X-") &&
                        it !in systemHeaders &&
                        it != "X-AppID" &&
                        it != "X-Secret-Key") ||
                        it == "Authorization"
            }
            .mapNotNull { name ->
                originalRequest.header(name)?.let { name to it }
            }
            .toMap()
        // 提取原有的 query
        val params = originalRequest.url.queryParameterNames
            .mapNotNull { entryName ->
                originalRequest.url.queryParameter(entryName)?.let {
                    entryName to it
                }
            }
            .toMap()

        // 提取原有的 payload
        val payload = originalRequest.body?.let { body ->
            val temp = okio.Buffer()
            // Writing to a buffer reads the whole body into memory. A body that is blank or not a
            // JSON object becomes an empty payload instead of failing the request.
            body.writeTo(temp)
            temp.readUtf8().let { json ->
                if (json.isBlank()) emptyMap()
                else try {
                    gson.fromJson(json, Map::class.java) as Map<String, Any>
                } catch (e: Exception) {
                    emptyMap()
                }
            }
        } ?: emptyMap()

        val body = mapOf(
            "action" to action,
            "headers" to headers,
            "params" to params,
            "payload" to payload,
            "method" to originalRequest.method,
        )
        // The key is fetched per request, so a key change in the session store applies to the next
        // call.
        val key = sessionManager.getDynamicAesKey()
        val bodyString = gson.toJson(body)
        if (AfLogger.isDebug) {
            // Authorization 不写入日志
            val loggedHeaders = headers.mapValues { (name, value) -> if (name == "Authorization") "***" else value }
            // The map is logged with masked headers, while bodyString, which is what gets
            // encrypted, keeps the real Authorization value. A 9000-character message is logged as
            // chunks of 4000, 4000 and 1000.
            val message = "body : " + gson.toJson(body + ("headers" to loggedHeaders))
            // 超过 4000 字符时分段输出
            if (message.length <= 4000) {
                Log.println(Log.DEBUG, "YDHttpLog", message)
            } else {
                var start = 0
                while (start < message.length) {
                    val end = minOf(start + 4000, message.length)
                    Log.println(Log.DEBUG, "YDHttpLog", message.substring(start, end))
                    start = end
                }
            }
        }
        val newBody = CryptoUtil.encrypt(bodyString, key)
        val gatewayUrl = originalRequest.url.newBuilder().apply {
            // Scheme, host and port are kept and only the path changes. The query is cleared, then
            // only timestamp, nonce and signature are added back in plain form, while they also
            // stay inside the encrypted params.
            encodedPath(gatewayPattern)
            encodedQuery(null)
            params["timestamp"]?.let { this.addQueryParameter("timestamp", it.toString()) }
            params["nonce"]?.let { this.addQueryParameter("nonce", it.toString()) }
            params["signature"]?.let { this.addQueryParameter("signature", it.toString()) }
        }.build()

        val requestBody = newBody.toRequestBody("text/plain".toMediaType())
        val builder = Request.Builder()
            .url(gatewayUrl)
            .post(requestBody)

        // Exactly these headers are copied as plain headers. They are the ones the filter above
        // kept out of the encrypted map, so each header ends up in only one place, and all other
        // original headers are dropped.
        val list = listOf(
            "X-AppID",
            "X-Secret-Key",
            "X-Client-Type",
            "X-PT",
            "X-XSDK-Version",
            "X-BType",
            "X-Request-ID",
            "X-Privacy-key",
            "X-Privacy-ID",
            "X-Public-ID"
        )

        for (name in list) {
            val value = originalRequest.header(name)
            if (value != null) {
                builder.addHeader(name, value)
            }
        }

        // The method is always POST here, whatever the original method was. The original method
        // survives only inside the encrypted map.
        return chain.proceed(builder.build())
    }
}
