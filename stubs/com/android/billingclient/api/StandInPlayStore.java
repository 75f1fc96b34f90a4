/*
 * Stand-in for Google Play Billing Library 8 (com.android.billingclient:billing), which is not
 * served here. Only the members the app calls, shaped like version 8. Billing answers unpaid:
 * the client never connects, queries find nothing and no purchase completes.
 */
package com.android.billingclient.api;

/**
 * Test hook of this stand-in; no main code calls it. By default the store is unpaid: the client
 * answers BILLING_UNAVAILABLE. A test may call setPaid(true) so that the client connects, finds
 * every product it is asked for and completes each purchase it launches.
 */
public final class StandInPlayStore {
    private static volatile boolean paid;

    private StandInPlayStore() {
    }

    public static void setPaid(boolean value) {
        paid = value;
    }

    public static boolean isPaid() {
        return paid;
    }
}
