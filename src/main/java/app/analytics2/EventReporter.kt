/*
 * Turns shop and ad events into analytics reports: every public method ends in reportEvent, which
 * passes the fields to ReportRepository.submitReport and returns its Result unchanged. The
 * FromSession variants gather the environment key, device id, user id and AppsFlyer id themselves
 * from SessionManager and the AppsFlyer SDK, while the other methods take those ids from the
 * caller.
 */
package app.analytics2

import android.content.Context

import com.appsflyer.AppsFlyerLib

import app.session.SessionManager
import report.ReportRepository

class EventReporter(
    val context: Context,
    val sessionManager: SessionManager,
    val reportRepository: ReportRepository
) {
    suspend fun addToCartFromSession(productId: String): Result<Any?> {
        val env = sessionManager.getEnvironmentKey()
        val deviceId = sessionManager.getDeviceId()
        // With no user info, an empty uid is sent rather than null.
        val userId = sessionManager.userInfoFlow.value?.uid ?: ""
        // getAppsFlyerUID can return null; orEmpty sends an empty id instead.
        val appId = AppsFlyerLib.getInstance().getAppsFlyerUID(context).orEmpty()
        return addToCart(productId, env, deviceId, userId, appId.ifEmpty { "" })
    }

    /**
     * Arguments are passed by position, so appId lands in env, androidId in deviceId and dramaId
     * in productId.
     */
    suspend fun addToWishlist(dramaId: String, appId: String, androidId: String, uid: String, appsFlyerUID: String): Result<Any?> {
        return reportEvent(dramaId, "addtowishlist", appId, androidId, uid, appsFlyerUID)
    }

    /**
     * This overload and the ad-revenue one differ only in whether a String or a Double comes
     * first, which is how a call picks between them; both fill orderId, price and currency and
     * leave quantity null.
     */
    suspend fun purchase(
        productId: String,
        price: Double,
        currency: String,
        orderId: String,
        env: String,
        deviceId: String,
        userId: String,
        appsId: String
    ): Result<Any?> {
        return reportEvent(
            productId = productId,
            event = "purchase",
            env = env,
            deviceId = deviceId,
            userId = userId,
            appsId = appsId,
            orderId = orderId,
            price = price,
            currency = currency
        )
    }

    /**
     * Ad revenue reported as a purchase: the drama as vid, the ad unit as unit id and the revenue
     * as value.
     */
    suspend fun purchase(
        revenue: Double,
        vid: String,
        currency: String,
        unitId: String,
        env: String,
        deviceId: String,
        uid: String,
        appsflyerid: String
    ): Result<Any?> {
        return reportEvent(
            productId = vid,
            event = "purchase",
            env = env,
            deviceId = deviceId,
            userId = uid,
            appsId = appsflyerid,
            orderId = unitId,
            price = revenue,
            currency = currency
        )
    }

    suspend fun viewContentFromSession(productId: String): Result<Any?> {
        val env = sessionManager.getEnvironmentKey()
        val deviceId = sessionManager.getDeviceId()
        val userId = sessionManager.userInfoFlow.value?.uid ?: ""
        val appId = AppsFlyerLib.getInstance().getAppsFlyerUID(context).orEmpty()
        return viewContent(productId, env, deviceId, userId, appId.ifEmpty { "" })
    }

    suspend fun viewContent(productId: String, env: String, deviceId: String, userId: String, appsId: String): Result<Any?> {
        return reportEvent(productId, "viewcontent", env, deviceId, userId, appsId)
    }

    suspend fun addToCart(productId: String, env: String, deviceId: String, userId: String, appsId: String): Result<Any?> {
        return reportEvent(productId, "addtocart", env, deviceId, userId, appsId)
    }

    /**
     * Renames fields for the repository: env goes as appId, productId as vid, quantity as
     * eventTime, orderId as unitId and price as value. Without explicit values a report carries no
     * event time, an empty unit id, value 0.0 and currency USD.
     */
    suspend fun reportEvent(
        productId: String,
        event: String,
        env: String,
        deviceId: String,
        userId: String,
        appsId: String,
        quantity: Long? = null,
        orderId: String = "",
        price: Double = 0.0,
        currency: String = "USD"
    ): Result<Any?> {
        return reportRepository.submitReport(
            appId = env,
            deviceId = deviceId,
            uid = userId,
            appsFlyerId = appsId,
            eventName = event,
            vid = productId,
            eventTime = quantity,
            unitId = orderId,
            value = price,
            currency = currency
        )
    }
}
