/*
 * Finalizes a purchase before reporting it. Subscriptions are acknowledged unless they already
 * are, any other product type is consumed, and a blank token skips both. The callback then
 * receives BillingSuccess, after which BillingManager.purchaseCallback is cleared.
 */
package app.billing2

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase

suspend inline fun acknowledgeAndNotify(
    purchase: Purchase,
    productType: String,
    crossinline callback: (PurchaseResult) -> Unit
) {
    val purchaseToken = purchase.purchaseToken
    if (purchaseToken.isNotBlank()) {
        if (productType == BillingClient.ProductType.SUBS) {
            if (!purchase.isAcknowledged) {
                BillingManager.acknowledgePurchase(purchaseToken)
            }
        } else {
            BillingManager.consumePurchase(purchaseToken)
        }
    }
    callback(BillingSuccess(purchase))
    BillingManager.purchaseCallback = null
}
