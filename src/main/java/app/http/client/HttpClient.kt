package app.http.client

import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The app's name for OkHttp's client (okhttp3.OkHttpClient), built from a [HttpClientBuilder].
 * Calls are made by the OkHttp client it holds.
 */
class HttpClient(builder: HttpClientBuilder) : Call.Factory {
    @JvmField val okHttpClient: OkHttpClient = builder.toOkHttp()

    override fun newCall(request: Request): Call = okHttpClient.newCall(request)
}
