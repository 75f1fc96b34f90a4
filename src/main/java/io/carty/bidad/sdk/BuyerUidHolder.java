package io.carty.bidad.sdk;

/**
 * Holder CTAdSdk.getBuyerUid creates once before building the buyer uid.
 */
public final class BuyerUidHolder {
    public static volatile BuyerUidHolder instance;
}
