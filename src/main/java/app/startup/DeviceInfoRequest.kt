/*
 * Posts the session's device id and app id, with a fixed user type of 0, to the API.
 */
package app.startup

import app.api.ApiService

internal suspend fun deviceInfoRequest(
    session: AppStartupManager,
    api: ApiService
) = api.postDeviceInfo(
    mapOf(
        "deviceId" to session.sessionManager.deviceId,
        "appId" to session.sessionManager.appId,
        "userType" to 0
    )
)
