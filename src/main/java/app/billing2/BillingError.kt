/*
 * Carries a failed purchase's numeric code and message as a PurchaseResult variant.
 */
package app.billing2

data class BillingError(val code: Int, val message: String) : PurchaseResult() {
    override fun toString(): String = "Error(code=$code, message=$message)"
}
