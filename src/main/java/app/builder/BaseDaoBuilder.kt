package app.builder

import app.http.client.HttpClient
import app.net.BaseDao
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * The app's name for Retrofit.Builder: base url, the HTTP client and the converter factories,
 * handed on to Retrofit by [build].
 */
class BaseDaoBuilder {
    private var baseUrl: String? = null
    @JvmField var client: HttpClient? = null
    @JvmField val converterFactories: MutableList<Any> = ArrayList()

    fun baseUrl(url: String): BaseDaoBuilder = apply { baseUrl = url }

    fun build(): BaseDao {
        val url = checkNotNull(baseUrl) { "Base URL required." }
        val builder = Retrofit.Builder().baseUrl(url)
        client?.let { builder.client(it.okHttpClient) }
        for (factory in converterFactories) {
            if (factory is Converter.Factory) builder.addConverterFactory(factory)
        }
        return BaseDao(builder.build())
    }
}
