/*
 * Stand-in for Google Play Billing Library 8 (com.android.billingclient:billing), which is not
 * served here. Only the members the app calls, shaped like version 8. Billing answers unpaid:
 * the client never connects, queries find nothing and no purchase completes.
 */
package com.android.billingclient.api;

import java.util.List;

/** A product as the store knows it. */
public final class ProductDetails {
    private final String productId;
    private final String productType;
    private final List<SubscriptionOfferDetails> subscriptionOfferDetails;

    ProductDetails(String productId, String productType, List<SubscriptionOfferDetails> subscriptionOfferDetails) {
        this.productId = productId;
        this.productType = productType;
        this.subscriptionOfferDetails = subscriptionOfferDetails;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    /** Null for one-time products. */
    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return subscriptionOfferDetails;
    }

    public static final class SubscriptionOfferDetails {
        private final String offerId;
        private final String offerToken;

        SubscriptionOfferDetails(String offerId, String offerToken) {
            this.offerId = offerId;
            this.offerToken = offerToken;
        }

        public String getOfferId() {
            return offerId;
        }

        public String getOfferToken() {
            return offerToken;
        }
    }
}
