package di

import android.content.SharedPreferences
import app.common.util.SharedSettings
import app.session.UserSessionStore
import com.zenritro.drama.app.YourDramaApp
import com.zenritro.drama.app.module_splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import splash.SplashViewModel

/**
 * The start's dependency graph: the application's one singleton component, the fields it fills
 * in YourDramaApp, the one preferences file, and an activity injected and given its view model
 * through its activity component.
 */
@RunWith(RobolectricTestRunner::class)
class StartComponentsTest {

    @Test
    fun applicationHoldsOneSingletonComponent() {
        val app = RuntimeEnvironment.getApplication() as YourDramaApp
        val component = app.generatedComponent() as AppComponentImpl
        assertSame(component, app.generatedComponent())
        // The bindings are singletons, read under either name.
        assertSame(component.userSessionStore.get(), component.sessionStoreProvider.get())
        assertSame(component.appPreferences.get(), component.preferencesProvider.get())
        assertSame(app.sessionManager, component.sessionStoreProvider.get() as UserSessionStore)
        assertSame(app.helperManager, component.eventReporterProvider.get())
        assertSame(app.helperManager, app.reportManager)
        // A value written through the component's preferences is read through SharedSettings.
        (component.prefs.get() as SharedPreferences).edit().putString("app_language", "ja_JP").commit()
        assertEquals("ja_JP", SharedSettings.getPreferences(app).getString("app_language"))
    }

    @Test
    fun splashIsInjectedAndGetsItsViewModelFromTheComponent() {
        val activity = Robolectric.buildActivity(SplashActivity::class.java).create().get()
        val app = activity.application as YourDramaApp
        val component = app.generatedComponent() as AppComponentImpl
        assertSame(component.preferencesProvider.get(), activity.appPreferences)
        assertNotNull(activity.sessionManager)
        val activityComponent = activity.generatedComponent() as ActivityComponentImpl
        assertSame(component, activityComponent.appComponent)
        assertEquals(SplashViewModel::class.java, activity.viewModel.javaClass)
    }
}
