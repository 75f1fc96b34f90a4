/*
 * Builds the app's shared objects, one kind per id. get() switches on id, and each branch pulls
 * its inputs from the component's providers, casts them and constructs one object. The objects
 * built are Gson, the shared preferences with the AppPreferences and UserSessionStore on top of
 * them, the report pipeline, and two network stacks (stats and main API), each an HttpClient
 * wrapped in a BaseDao. An id outside 0 to 13 throws AssertionError.
 */
package app.module

import app.analytics2.EventReporter
import app.api.ApiService
import app.builder.BaseDaoBuilder
import app.converter.GsonBodyConverter
import app.gateway.GatewayInterceptor
import app.http.client.HttpClient
import app.http.client.HttpClientBuilder
import app.inject.InstanceProvider
import app.interceptor.RequestInterceptor
import app.language.AppPreferences
import app.net.BaseDao
import app.session.ApiInterceptor
import app.session.AuthRepository
import app.session.UserSessionStore
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.moloco.sdk.internal.publisher.L_2
import com.zenritro.drama.app.lib_common.model.Label
import com.zenritro.drama.app.lib_net.gson.LabelJsonAdapter
import di.AppComponentImpl
import http.logging.HttpLogInterceptor
import http.logging.LogLevel
import report.CollectApi
import report.ReportRepository
import android.content.SharedPreferences
import java.net.InetSocketAddress
import java.net.Proxy
import java.util.Objects
import java.util.concurrent.TimeUnit

/**
 * Creates the app-wide singletons; [id] selects which one.
 */
internal class SingletonFactory(@JvmField val component: AppComponentImpl, @JvmField val id: Int) : InstanceProvider<Any> {
    /**
     * Inputs come from other providers through get(), so building one object may first build the
     * ones it needs. A provider that yields another type makes the cast throw ClassCastException.
     */
    override fun get(): Any = when (id) {
        0 -> {
            val context = component.module.app
            L_2.n(context)
            val gson = component.gson.get() as Gson
            val appPreferences = component.appPreferences.get() as AppPreferences
            // The session store needs Gson and AppPreferences, and AppPreferences in turn reads
            // the SharedPreferences provider.
            UserSessionStore(context, gson, appPreferences)
        }

        1 -> {
            // Lenient mode lets Gson accept some JSON that strict parsing rejects, and Label
            // values go through LabelJsonAdapter instead of reflection.
            val gson = GsonBuilder().setLenient().registerTypeAdapter(Label::class.java, LabelJsonAdapter())
                .create()
            L_2.n(gson)
            gson
        }

        2 -> {
            val context = component.module.app
            L_2.n(context)
            val preferences = component.prefs.get() as SharedPreferences
            AppPreferences(context, preferences)
        }

        3 -> {
            val context = component.module.app
            L_2.n(context)
            // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
            val sharedPreferences = context.getSharedPreferences("yourDrama_prefs", 0)
            L_2.n(sharedPreferences)
            sharedPreferences
        }

        4 -> {
            val context = component.module.app
            L_2.n(context)
            val sessionManager = component.userSessionStore.get() as UserSessionStore
            val reportRepository = component.reportRepository.get() as ReportRepository
            // EventReporter needs both the session store and the report repository, so building it
            // may build those first.
            EventReporter(context, sessionManager, reportRepository)
        }

        5 -> {
            val collectApi = component.collectApi.get() as CollectApi
            val gson = component.gson.get() as Gson
            val preferences = component.prefs.get() as SharedPreferences
            ReportRepository(collectApi, gson, preferences)
        }

        6 -> {
            val retrofit = component.collectRetrofit.get() as BaseDao
            val collectApi = retrofit.create(CollectApi::class.java) as CollectApi
            L_2.n(collectApi)
            collectApi
        }

        7 -> {
            val okHttpClient = component.okHttpClient.get() as HttpClient
            val gson = component.gson.get() as Gson
            val sessionManager = component.userSessionStore.get() as UserSessionStore
            // The yourdrama.stats.baseUrl system property wins when set. Otherwise the isTestEnv
            // flag in app preferences picks the test host, and with the flag off the production
            // host is used.
            val baseUrl = System.getProperty("yourdrama.stats.baseUrl") ?: if (sessionManager.appPreferences.getBoolean("isTestEnv")) "https://stats-test.example/"
            else "https://stats.example/"
            val builder = BaseDaoBuilder()
            builder.baseUrl(baseUrl)
            // A null client or Gson stops the build with a NullPointerException that names the
            // missing argument.
            Objects.requireNonNull(okHttpClient, "client == null")
            builder.client = okHttpClient
            if (gson == null) {
                throw NullPointerException("gson == null")
            }
            // The Gson converter is appended to the builder's converter list before build, so it
            // handles bodies for this BaseDao.
            val converter = GsonBodyConverter(gson)
            (builder.converterFactories as ArrayList<Any>).add(converter)
            val retrofit: BaseDao = builder.build()
            retrofit
        }

        8 -> {
            val appPreferences = component.appPreferences.get() as AppPreferences
            val loggingInterceptor = HttpLogInterceptor()
            // The BODY-level logging interceptor is the only interceptor on this stats client,
            // unlike the API client.
            loggingInterceptor.level = LogLevel.BODY
            val builder = HttpClientBuilder()
            val unit = TimeUnit.SECONDS
            builder.connectTimeout(15L, unit)
            builder.readTimeout(15L, unit)
            builder.writeTimeout(15L, unit)
            builder.addInterceptor(loggingInterceptor)
            val host = appPreferences.getProxyHost()
            // A non-numeric port becomes null and disables the proxy. A proxy is used only when
            // the host is not blank and the port is in 1 to 65535, so port "8888" with a host
            // gives an HTTP proxy, while port "0" or an empty port gives none.
            val port = appPreferences.getProxyPort().toIntOrNull()
            val proxy: Proxy?
            if (!host.isBlank() && port != null && IntRange(1, 65535).contains(port)) {
                val type = Proxy.Type.HTTP
                // createUnresolved keeps the host name unresolved, so building the client does no
                // DNS lookup.
                val address = InetSocketAddress.createUnresolved(host, port)
                proxy = Proxy(type, address)
            } else {
                proxy = null
            }
            if (proxy != null) {
                // A proxy that differs from the builder's current one clears routeCache first, and
                // an equal proxy keeps it. With no usable proxy the builder's proxy settings are
                // left as they are.
                if (proxy != builder.proxy) {
                    builder.routeCache = null
                }
                builder.proxy = proxy
            }
            HttpClient(builder)
        }

        9 -> {
            val apiService = component.apiService.get() as ApiService
            val sessionManager = component.userSessionStore.get() as UserSessionStore
            AuthRepository(apiService, sessionManager)
        }

        10 -> {
            val retrofit = component.apiRetrofit.get() as BaseDao
            val apiService = retrofit.create(ApiService::class.java) as ApiService
            L_2.n(apiService)
            apiService
        }

        11 -> {
            val okHttpClient = component.apiOkHttpClient.get() as HttpClient
            val sessionManager = component.userSessionStore.get() as UserSessionStore
            val gson = component.gson.get() as Gson
            val builder = BaseDaoBuilder()
            // As with the stats client, the yourdrama.api.baseUrl property overrides the host, and
            // isTestEnv otherwise chooses between the test and production API hosts.
            builder.baseUrl(
                System.getProperty("yourdrama.api.baseUrl") ?: if (sessionManager.appPreferences.getBoolean("isTestEnv")) "https://api-test.example/"
                else "https://api.example/"
            )
            Objects.requireNonNull(okHttpClient, "client == null")
            builder.client = okHttpClient
            if (gson == null) {
                throw NullPointerException("gson == null")
            }
            val converter = GsonBodyConverter(gson)
            (builder.converterFactories as ArrayList<Any>).add(converter)
            val retrofit: BaseDao = builder.build()
            retrofit
        }

        12 -> {
            val sessionManager = component.userSessionStore.get() as UserSessionStore
            // Interceptors are added in this order: an ApiInterceptor with argument 0, the
            // GatewayInterceptor, a new RequestInterceptor and a second ApiInterceptor with
            // argument 1. Both ApiInterceptors take the session store.
            val authSigningInterceptor = ApiInterceptor(sessionManager, 0)
            val gatewayInterceptor = component.gatewayInterceptor.get() as GatewayInterceptor
            val appPreferences = component.appPreferences.get() as AppPreferences
            val sessionStore = component.userSessionStore.get() as UserSessionStore
            val builder = HttpClientBuilder()
            val unit = TimeUnit.SECONDS
            builder.connectTimeout(15L, unit)
            builder.readTimeout(15L, unit)
            builder.writeTimeout(15L, unit)
            builder.addInterceptor(authSigningInterceptor)
            builder.addInterceptor(gatewayInterceptor)
            builder.addInterceptor(RequestInterceptor())
            builder.addInterceptor(ApiInterceptor(sessionStore, 1))
            val host = appPreferences.getProxyHost()
            val port = appPreferences.getProxyPort().toIntOrNull()
            val proxy: Proxy?
            if (!host.isBlank() && port != null && IntRange(1, 65535).contains(port)) {
                val type = Proxy.Type.HTTP
                val address = InetSocketAddress.createUnresolved(host, port)
                proxy = Proxy(type, address)
            } else {
                proxy = null
            }
            if (proxy != null) {
                if (proxy != builder.proxy) {
                    builder.routeCache = null
                }
                builder.proxy = proxy
            }
            // Timeouts and proxy handling match the stats client, so both clients use the same
            // proxy host and port from AppPreferences.
            HttpClient(builder)
        }

        13 -> {
            val sessionManager = component.userSessionStore.get() as UserSessionStore
            val gson = component.gson.get() as Gson
            GatewayInterceptor(sessionManager, gson)
        }

        else -> throw AssertionError(id)
    }

}
