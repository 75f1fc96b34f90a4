/*
 * Switches on the Facebook SDK's automatic logging of in-app purchase events.
 */
package startup

import com.facebook.appevents.iap.InAppPurchaseManager

/**
 * The jobs DeferredTask runs.
 */
object DeferredTaskHost {
    @JvmStatic
    fun startPurchaseLogging() {
        InAppPurchaseManager.enableAutoLogging()
    }
}
