/*
 * Turns the Play Billing product-details callback into a coroutine result: a map from product id
 * to the offer id of that product's first subscription offer. A successful query also replaces
 * BillingManager.productDetailsCache with that map. Any other response code resumes with an empty
 * map and leaves the cache as it was.
 */
package app.billing2

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.QueryProductDetailsResult
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class ProductDetailsListener(
    private val continuation: CancellableContinuation<Map<String, String>>
) : ProductDetailsResponseListener {
    override fun onProductDetailsResponse(
        billingResult: BillingResult,
        queryProductDetailsResult: QueryProductDetailsResult
    ) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            val detailsMap = LinkedHashMap<String, String>()
            queryProductDetailsResult.productDetailsList.forEach { details ->
                val offerId = details.subscriptionOfferDetails
                    ?.firstOrNull()
                    ?.offerId
                // Products without subscription offers, or whose first offer has no id, are left
                // out of the map.
                if (offerId != null) {
                    detailsMap[details.productId] = offerId
                }
            }
            BillingManager.productDetailsCache = detailsMap
            continuation.resume(detailsMap)
        } else {
            continuation.resume(emptyMap())
        }
    }
}
