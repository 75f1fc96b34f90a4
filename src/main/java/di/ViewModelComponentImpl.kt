/*
 * Builds the app's Hilt view models. getHiltViewModelMap keys each view-model class name to a
 * Provider that constructs a new instance when asked. Each instance takes shared singletons from
 * AppComponentImpl's providers, plus the SavedStateHandle that was given to the Builder. The
 * Builder must receive savedStateHandle before build. keySet lists the same fourteen names as the
 * map, so the two are kept in step.
 */
package di

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.analytics2.EventReporter
import app.classify.data.ClassifyRepository
import app.classify.viewmodel.ClassifyHomeViewModel
import app.classify.viewmodel.ClassifyViewModel
import app.feedback2.FeedbackRepository
import app.library.videos.VideoViewModel
import app.mylist.viewmodel.MyListViewModel
import app.player2.PlayerViewModel
import app.recharge.RechargeViewModel
import app.session.AuthRepository
import app.session.UserSessionStore
import app.startup.AppStartupManager
import app.video.OrderListViewModel
import app.video.VideoFeedViewModel
import app.videos.ApiExecutorService
import app.viewmodel.FeedbackViewModel
import app.viewmodel.LanguageViewModel
import feed.EpisodeFeedState
import viewmodel.SearchViewModel
import com.zenritro.drama.app.module_home.HomeViewModel
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.internal.GeneratedComponent
import javax.inject.Provider
import splash.SplashViewModel

/**
 * The component of one view model: maps each view-model class whose constructor takes
 * dependencies to a provider that builds it from the singleton component. Hilt's
 * HiltViewModelFactory builds one of these per view model it is asked for.
 */
class ViewModelComponentImpl(
    private val appComponent: AppComponentImpl,
    private val savedStateHandle: SavedStateHandle,
) : ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {

    /**
     * ActivityComponentImpl passes a new Builder each time it makes the internal factory; the app
     * component is shared, while the handle belongs to a single view model.
     */
    class Builder(private val appComponent: AppComponentImpl) : ViewModelComponentBuilder {
        private var handle: SavedStateHandle? = null

        /**
         * Returns this so the calls chain, as in savedStateHandle(h).build().
         */
        override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder {
            this.handle = handle
            return this
        }

        /**
         * handle!! throws NullPointerException if savedStateHandle was not called first.
         */
        override fun build(): ViewModelComponent = ViewModelComponentImpl(appComponent, handle!!)
    }

    /**
     * Each helper calls get() on a DoubleCheck provider, so it returns the same shared instance on
     * every call; a ClassCastException follows if the provider yields another type.
     */
    private fun sessionStore() = appComponent.userSessionStore.get() as UserSessionStore

    private fun authRepository() = appComponent.authRepository.get() as AuthRepository

    private fun eventReporter() = appComponent.eventReporterProvider.get() as EventReporter

    /**
     * Unlike the helpers above, this builds a new ApiExecutorService on every call, each wrapping
     * the one shared AuthRepository. VideoViewModel and PlayerViewModel therefore each get two
     * separate executors.
     */
    private fun apiExecutor() = ApiExecutorService(authRepository())

    /**
     * This is the Application from ContextModule, never the activity.
     */
    private fun context(): Context = appComponent.module.app

    /**
     * The map is rebuilt on each call, but the Providers run lazily. A view model and its
     * non-singleton helpers, such as repositories, are constructed only when that Provider's get
     * is called.
     */
    override fun getHiltViewModelMap(): Map<String, Provider<ViewModel>> = mapOf(
        SplashViewModel::class.java.name to Provider<ViewModel> {
            // A fresh AppStartupManager is made for each SplashViewModel, from the application
            // context, the shared auth repository and the session store.
            SplashViewModel(AppStartupManager(context(), authRepository(), sessionStore()))
        },
        HomeViewModel::class.java.name to Provider<ViewModel> { HomeViewModel(authRepository(), sessionStore()) },
        VideoViewModel::class.java.name to Provider<ViewModel> { VideoViewModel(sessionStore(), apiExecutor(), apiExecutor()) },
        ClassifyViewModel::class.java.name to Provider<ViewModel> { ClassifyViewModel(ClassifyRepository(authRepository())) },
        ClassifyHomeViewModel::class.java.name to Provider<ViewModel> {
            // Only ClassifyHomeViewModel receives the SavedStateHandle from the Builder; the other
            // view models do not use it.
            ClassifyHomeViewModel(ClassifyRepository(authRepository()), savedStateHandle)
        },
        EpisodeFeedState::class.java.name to Provider<ViewModel> { EpisodeFeedState(apiExecutor()) },
        PlayerViewModel::class.java.name to Provider<ViewModel> {
            PlayerViewModel(apiExecutor(), apiExecutor(), sessionStore(), eventReporter(), context())
        },
        RechargeViewModel::class.java.name to Provider<ViewModel> { RechargeViewModel(apiExecutor(), sessionStore(), eventReporter()) },
        LanguageViewModel::class.java.name to Provider<ViewModel> {
            // apiService is read straight from the app component and cast, rather than wrapped in
            // an ApiExecutorService.
            LanguageViewModel(sessionStore(), appComponent.apiService.get() as app.network.ApiService, context())
        },
        FeedbackViewModel::class.java.name to Provider<ViewModel> { FeedbackViewModel(FeedbackRepository(context(), authRepository())) },
        SearchViewModel::class.java.name to Provider<ViewModel> { SearchViewModel(apiExecutor()) },
        MyListViewModel::class.java.name to Provider<ViewModel> { MyListViewModel(apiExecutor()) },
        VideoFeedViewModel::class.java.name to Provider<ViewModel> { VideoFeedViewModel(apiExecutor()) },
        OrderListViewModel::class.java.name to Provider<ViewModel> { OrderListViewModel(apiExecutor()) },
    )

    companion object {
        /**
         * The view-model classes this component builds; any other class goes to the activity's
         * own default factory.
         */
        @JvmField
        val keySet: Set<String> = setOf(
            SplashViewModel::class.java.name,
            HomeViewModel::class.java.name,
            VideoViewModel::class.java.name,
            ClassifyViewModel::class.java.name,
            ClassifyHomeViewModel::class.java.name,
            EpisodeFeedState::class.java.name,
            PlayerViewModel::class.java.name,
            RechargeViewModel::class.java.name,
            LanguageViewModel::class.java.name,
            FeedbackViewModel::class.java.name,
            SearchViewModel::class.java.name,
            MyListViewModel::class.java.name,
            VideoFeedViewModel::class.java.name,
            OrderListViewModel::class.java.name,
        )
    }
}
