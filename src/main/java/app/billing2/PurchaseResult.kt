package app.billing2

/**
 * Outcome of a purchase flow, handed to the callback of [BillingManager.launchPurchaseFlow].
 * Success and failure are [BillingSuccess] and [BillingError]; a cancel is [PurchaseCancelled].
 */
abstract class PurchaseResult {
    /** The purchase is awaiting payment and is neither consumed nor acknowledged. */
    object Pending : PurchaseResult() {
        override fun toString(): String = "Pending"
    }
}
