package http.logging

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

/**
 * The app's name for OkHttp's HttpLoggingInterceptor; [level] picks how much is logged.
 */
class HttpLogInterceptor : Interceptor {
    private val delegate = HttpLoggingInterceptor()

    var level: LogLevel = LogLevel.NONE
        set(value) {
            field = value
            delegate.level = HttpLoggingInterceptor.Level.valueOf(value.name)
        }

    override fun intercept(chain: Interceptor.Chain): Response = delegate.intercept(chain)
}
