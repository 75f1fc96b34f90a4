// Stands in for AppLovin MAX's native ad (com.applovin.mediation.nativeAds.MaxNativeAd; AppLovin is not served):
// an ad with nothing behind it.
package com.applovin.mediation.nativeAds;

public class MaxNativeAd {
}
