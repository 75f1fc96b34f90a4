/*
 * Reports a wishlist event for the drama with the environment key, device id, user uid and
 * AppsFlyer UID. Empty strings stand in when the uid or AppsFlyer UID is null.
 */
package app.player2

import com.appsflyer.AppsFlyerLib

internal suspend fun reportUserSession(viewModel: PlayerViewModel) {
    viewModel.reportManager.addToWishlist(
        dramaId = viewModel.dramaId.toString(),
        appId = viewModel.reportManager.sessionManager.getEnvironmentKey(),
        androidId = viewModel.reportManager.sessionManager.getDeviceId(),
        uid = viewModel.reportManager.sessionManager.userInfoFlow.value?.uid.orEmpty(),
        appsFlyerUID = AppsFlyerLib.getInstance().getAppsFlyerUID(viewModel.reportManager.context).orEmpty()
    )
}
