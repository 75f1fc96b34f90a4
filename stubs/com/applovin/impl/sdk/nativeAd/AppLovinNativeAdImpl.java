// Stands in for AppLovin's native ad (com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl; AppLovin is not
// served): p reads a field of an ad response; without the SDK a response holds nothing, so it answers null.
package com.applovin.impl.sdk.nativeAd;

import com.applovin.impl.j5_2;

public class AppLovinNativeAdImpl {
    public static Object p(j5_2 response) {
        return null;
    }
}
