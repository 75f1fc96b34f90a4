/*
 * Stand-in for Google Play Billing Library 8 (com.android.billingclient:billing), which is not
 * served here. Only the members the app calls, shaped like version 8. Billing answers unpaid:
 * the client never connects, queries find nothing and no purchase completes.
 */
package com.android.billingclient.api;

public final class PendingPurchasesParams {
    private final boolean oneTimeProducts;

    private PendingPurchasesParams(boolean oneTimeProducts) {
        this.oneTimeProducts = oneTimeProducts;
    }

    public boolean isEnabledForOneTimeProducts() {
        return oneTimeProducts;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private boolean oneTimeProducts;

        private Builder() {
        }

        public Builder enableOneTimeProducts() {
            oneTimeProducts = true;
            return this;
        }

        public PendingPurchasesParams build() {
            return new PendingPurchasesParams(oneTimeProducts);
        }
    }
}
