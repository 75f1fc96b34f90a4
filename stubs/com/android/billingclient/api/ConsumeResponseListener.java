/*
 * Stand-in for Google Play Billing Library 8 (com.android.billingclient:billing), which is not
 * served here. Only the members the app calls, shaped like version 8. Billing answers unpaid:
 * the client never connects, queries find nothing and no purchase completes.
 */
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
