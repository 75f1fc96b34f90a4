/*
 * Registers the session's device id with the given AppsFlyer id and GAID, tagging the bind source
 * as register.
 */
package app.startup

import app.api.ApiService

internal suspend fun registerDeviceRequest(
    session: AppStartupManager,
    appsFlyerId: String,
    gaid: String,
    api: ApiService
) = api.registerDevice(
    mapOf(
        "device_id" to session.sessionManager.deviceId,
        "appsflyer_id" to appsFlyerId,
        "gaid" to gaid,
        "bind_source" to "register"
    )
)
