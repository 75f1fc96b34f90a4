/* Stand-in for the Google Mobile Ads AppLovin adapter's app-open ad (com.google.ads.mediation.applovin; AppLovin is not served here). a is the step after the SDK initialised: it loads the ad for the ad unit, which without the SDK always ends with no fill. */
package com.google.ads.mediation.applovin;

public class AppLovinWaterfallAppOpenAd {
    public String adUnitId;
    /** Why the last load failed, or null while none failed. */
    public String loadError;

    public static void a(AppLovinWaterfallAppOpenAd ad, String adUnitId) {
        ad.adUnitId = adUnitId;
        ad.loadError = "No fill for ad unit " + adUnitId + ": the AppLovin SDK is not available";
    }
}
