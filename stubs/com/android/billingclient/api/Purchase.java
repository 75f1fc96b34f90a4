/*
 * Stand-in for Google Play Billing Library 8 (com.android.billingclient:billing), which is not
 * served here. Only the members the app calls, shaped like version 8. Billing answers unpaid:
 * the client never connects, queries find nothing and no purchase completes.
 */
package com.android.billingclient.api;

import java.util.List;

public final class Purchase {
    private final String purchaseToken;
    private final List<String> products;
    private final int purchaseState;
    private final boolean acknowledged;

    Purchase(String purchaseToken, List<String> products, int purchaseState, boolean acknowledged) {
        this.purchaseToken = purchaseToken;
        this.products = products;
        this.purchaseState = purchaseState;
        this.acknowledged = acknowledged;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public List<String> getProducts() {
        return products;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    public static final class PurchaseState {
        public static final int UNSPECIFIED_STATE = 0;
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;

        private PurchaseState() {
        }
    }
}
