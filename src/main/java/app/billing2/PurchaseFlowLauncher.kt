/*
 * Opens the Play purchase screen for one product, after waiting for a billing connection and
 * looking up the product's details. Each failed precondition ends the call with a BillingError: -1
 * when not connected, -2 when no details come back, and -3 for a subscription without an offer
 * token. Subscriptions use the first offer's token, and other product types set none.
 */
package app.billing2

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams

suspend inline fun startPurchaseFlow(
    activity: Activity,
    productId: String,
    productType: String,
    obfuscatedAccountId: String?,
    obfuscatedProfileId: String?,
    crossinline callback: (PurchaseResult) -> Unit
) {
    if (!BillingManager.awaitConnection()) {
        callback(BillingError(-1, "Billing client not connected"))
        return
    }
    val productDetails = BillingManager.queryProductDetailsOfType(listOf(productId), productType).firstOrNull()
    if (productDetails == null) {
        callback(BillingError(-2, "Product not found"))
        return
    }
    val paramsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder()
        .setProductDetails(productDetails)
    if (productType == BillingClient.ProductType.SUBS) {
        val offerToken = productDetails.subscriptionOfferDetails?.firstOrNull()?.offerToken ?: ""
        if (offerToken.isBlank()) {
            callback(BillingError(-3, "Subscription offerToken not found"))
            return
        }
        paramsBuilder.setOfferToken(offerToken)
    }
    val productDetailsParams = listOf(paramsBuilder.build())
    val flowParams = BillingFlowParams.newBuilder()
        .setProductDetailsParamsList(productDetailsParams)
        .setIsOfferPersonalized(true)
        .setObfuscatedAccountId(obfuscatedAccountId.toString())
        .setObfuscatedProfileId(obfuscatedProfileId.toString())
        .build()
    // The result of launchBillingFlow is not checked, and on this path the callback is not called
    // here.
    BillingManager.billingClient?.launchBillingFlow(activity, flowParams)
}
