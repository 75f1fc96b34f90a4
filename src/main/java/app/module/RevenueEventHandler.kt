/*
 * Takes a revenue amount, currency, unit id and vid and forwards them as a purchase report. invoke
 * returns at once: the report runs in a coroutine on the main dispatcher in the app-wide scope,
 * and session values are read when that coroutine runs.
 */
package app.module

import app.coroutines.AppScopeHolder
import app.coroutines.CoroutineLauncher
import app.dispatchers.CoroutineDispatchers
import app.function.QuadFunction
import com.appsflyer.AppsFlyerLib
import com.zenritro.drama.app.YourDramaApp

class RevenueEventHandler(
    @JvmField val app: YourDramaApp,
) : QuadFunction<Double, String, String, String, Unit> {

    override operator fun invoke(
        revenue: Double,
        currency: String,
        unitId: String,
        vid: String,
    ) {
        CoroutineLauncher.launch(AppScopeHolder.scope, CoroutineDispatchers.main) {
            // Zero or negative revenue is dropped with no report; with no user info the uid is an
            // empty string, and a null AppsFlyer UID also becomes an empty string.
            if (revenue > 0) {
                app.reportManager.purchase(
                    vid = vid,
                    revenue = revenue,
                    currency = currency,
                    unitId = unitId,
                    env = app.reportManager.sessionManager.getEnvironmentKey(),
                    deviceId = app.reportManager.sessionManager.getDeviceId(),
                    uid = app.reportManager.sessionManager.userInfoFlow.value?.uid ?: "",
                    appsflyerid = AppsFlyerLib.getInstance()
                        .getAppsFlyerUID(app.reportManager.context).orEmpty(),
                )
            }
        }
    }
}
