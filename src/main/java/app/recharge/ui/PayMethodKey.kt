/*
 * Identifies a payment method; data-class equality compares both payType and payMethod.
 */
package app.recharge.ui

data class PayMethodKey(
    val payType: Int,
    val payMethod: String,
)
