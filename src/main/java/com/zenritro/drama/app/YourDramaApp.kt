package com.zenritro.drama.app

import analytics2.EventTracker
import app.anr.AnrReportSender
import app.attribution.AttributionListener
import app.attribution.appContext
import app.crash.CrashHandler
import com.appsflyer.AppsFlyerLib
import app.analytics2.EventReporter
import app.session.UserSessionStore
import com.zenritro.drama.app.module_base.ui.ConnectMonitor
import dagger.hilt.android.HiltAndroidApp

/**
 * The application. Hilt_YourDramaApp fills the session store and the event reporter from the
 * singleton component before onCreate goes on.
 */
@HiltAndroidApp
class YourDramaApp : Hilt_YourDramaApp() {

    lateinit var sessionManager: UserSessionStore

    lateinit var helperManager: EventReporter

    /**
     * The event reporter under the name the ad-revenue handler reads it by.
     */
    val reportManager: EventReporter
        get() = helperManager

    override fun onCreate() {
        super.onCreate()
        // The attribution callbacks read the application context; it is set before AppsFlyer starts.
        appContext = applicationContext
        ConnectMonitor.init(this)
        EventTracker.init(this)
        // One listener takes the conversion data and the start result. No dev key is in the
        // tree: AF_DEV_KEY is a placeholder to fill with the app's own key.
        val attributionListener = AttributionListener()
        AppsFlyerLib.getInstance().init(AF_DEV_KEY, attributionListener, this)
        AppsFlyerLib.getInstance().start(this, AF_DEV_KEY, attributionListener)
        CrashHandler.enable()
        // Reports left by earlier runs are read from disk and uploaded off the main thread.
        Thread { AnrReportSender.sendAnrReports() }.start()
    }

    companion object {
        private const val AF_DEV_KEY = ""
    }
}
