package app.billing2

/**
 * The user closed the purchase sheet.
 */
object PurchaseCancelled : PurchaseResult() {
    override fun toString(): String = "Cancelled"
}
