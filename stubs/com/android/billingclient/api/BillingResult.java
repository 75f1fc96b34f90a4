/*
 * Stand-in for Google Play Billing Library 8 (com.android.billingclient:billing), which is not
 * served here. Only the members the app calls, shaped like version 8. Billing answers unpaid:
 * the client never connects, queries find nothing and no purchase completes.
 */
package com.android.billingclient.api;

/** Response code and debug message of a billing call. */
public final class BillingResult {
    private final int responseCode;
    private final String debugMessage;

    BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getDebugMessage() {
        return debugMessage;
    }

    @Override
    public String toString() {
        return "Response Code: " + responseCode + ", Debug Message: " + debugMessage;
    }
}
