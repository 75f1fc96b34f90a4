package http

import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The app's name for OkHttp's OkHttpClient: [newCall] prepares a call of the request.
 */
class HttpClient(private val client: OkHttpClient = OkHttpClient()) {
    fun newCall(request: Request): Call = client.newCall(request)
}
