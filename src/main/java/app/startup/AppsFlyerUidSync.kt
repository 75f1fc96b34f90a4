/*
 * Sends the AppsFlyer UID from the session's app context as a tracking event.
 */
package app.startup

import com.appsflyer.AppsFlyerLib

internal suspend fun appsFlyerUidSync(session: AppStartupManager) {
    val context = session.appContext
    val appsFlyerUid = AppsFlyerLib.getInstance().getAppsFlyerUID(context).orEmpty()
    session.sendTrackingEvent(appsFlyerUid)
}
