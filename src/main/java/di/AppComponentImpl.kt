package di

import android.app.Application
import app.entry.AdEntryPoint
import app.module.SingletonFactory
import app.session.AuthRepository
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.DoubleCheck
import javax.inject.Provider
import app.module.ApplicationComponent as AdComponent

/**
 * The app's singleton component: one provider per binding of SingletonFactory, each built once
 * on first get() and then shared. Some bindings are read under two names (sessionStoreProvider
 * is userSessionStore, preferencesProvider is appPreferences, eventReporterProvider is id 4).
 */
class AppComponentImpl(@JvmField val module: ContextModule) :
    ApplicationComponent, AdComponent, AdEntryPoint, GeneratedComponent,
    dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint {

    /** Hilt's fragment-context flag, asked when a Hilt fragment attaches: no module disables the fix. */
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()

    /**
     * The application, the one Context the singletons are built with.
     */
    class ContextModule(@JvmField val app: Application)

    @JvmField val userSessionStore: Provider<Any> = DoubleCheck.provider(SingletonFactory(this, 0))
    @JvmField val gson: Provider<Any> = DoubleCheck.provider(SingletonFactory(this, 1))
    @JvmField val appPreferences: Provider<Any> = DoubleCheck.provider(SingletonFactory(this, 2))
    @JvmField val prefs: Provider<Any> = DoubleCheck.provider(SingletonFactory(this, 3))
    @JvmField val eventReporterProvider: Provider<Any> = DoubleCheck.provider(SingletonFactory(this, 4))
    @JvmField val reportRepository: Provider<Any> = DoubleCheck.provider(SingletonFactory(this, 5))
    @JvmField val collectApi: Provider<Any> = DoubleCheck.provider(SingletonFactory(this, 6))
    @JvmField val collectRetrofit: Provider<Any> = DoubleCheck.provider(SingletonFactory(this, 7))
    @JvmField val okHttpClient: Provider<Any> = DoubleCheck.provider(SingletonFactory(this, 8))
    @JvmField val authRepository: Provider<Any> = DoubleCheck.provider(SingletonFactory(this, 9))
    @JvmField val apiService: Provider<Any> = DoubleCheck.provider(SingletonFactory(this, 10))
    @JvmField val apiRetrofit: Provider<Any> = DoubleCheck.provider(SingletonFactory(this, 11))
    @JvmField val apiOkHttpClient: Provider<Any> = DoubleCheck.provider(SingletonFactory(this, 12))
    @JvmField val gatewayInterceptor: Provider<Any> = DoubleCheck.provider(SingletonFactory(this, 13))

    @JvmField val sessionStoreProvider: Provider<Any> = userSessionStore
    @JvmField val preferencesProvider: Provider<Any> = appPreferences

    @Suppress("UNCHECKED_CAST")
    override val authRepositoryProvider: Provider<AuthRepository> = authRepository as Provider<AuthRepository>
}
