package di

import android.app.Activity
import app.dispatch3.PayActivityComponent
import app.drama.exposure.SearchActivityComponent
import app.feedback.FeedbackActivityComponent
import app.feedback.LanguageActivityComponent
import app.feedback.SettingsActivityComponent
import app.mylist.MyListActivityComponent
import app.ui.HomeActivityComponent
import component.HistoryComponent
import component.OrderListComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.internal.GeneratedComponent
import player.PlayerActivityComponent

/**
 * One activity's component: the injector every Hilt_* activity casts it to, the singleton
 * component it reads its fields from, and the view-model factory entry point that
 * com.facebook.appevents.j_2.s reaches through Hilt's DefaultViewModelFactories, and the builder
 * of its fragments' components.
 */
class ActivityComponentImpl(
    @JvmField val appComponent: AppComponentImpl,
    @JvmField val activity: Activity,
) : HomeActivityComponent, SettingsActivityComponent, FeedbackActivityComponent, LanguageActivityComponent,
    MyListActivityComponent, PayActivityComponent, PlayerActivityComponent, SearchActivityComponent,
    HistoryComponent, OrderListComponent, DefaultViewModelFactories.ActivityEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    GeneratedComponent {

    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
            appComponent.module.app,
            ViewModelComponentImpl.keySet,
            ViewModelComponentImpl.Builder(appComponent),
        )

    override fun fragmentComponentBuilder(): FragmentComponentBuilder = FragmentComponentImpl.Builder(this)
}
