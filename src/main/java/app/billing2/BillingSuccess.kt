/*
 * Wraps the Purchase of a completed purchase as the PurchaseResult success variant.
 */
package app.billing2

import com.android.billingclient.api.Purchase

data class BillingSuccess(val purchase: Purchase) : PurchaseResult() {
    override fun toString(): String = "Success(purchase=$purchase)"
}
