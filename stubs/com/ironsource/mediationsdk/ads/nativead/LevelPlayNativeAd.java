/* Stand-in for the ironSource LevelPlay SDK (com.ironsource.mediationsdk; not served here). b is the loaded step: the ad keeps the assets, their view binder and the ad info; e is the load-failed step: it keeps the error. */
package com.ironsource.mediationsdk.ads.nativead;

import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;

public class LevelPlayNativeAd {
    public AdapterNativeAdData nativeAdData;
    public AdapterNativeAdViewBinder viewBinder;
    public AdInfo adInfo;

    public static void b(LevelPlayNativeAd ad, AdapterNativeAdData nativeAdData, AdapterNativeAdViewBinder viewBinder, AdInfo adInfo) {
        ad.nativeAdData = nativeAdData;
        ad.viewBinder = viewBinder;
        ad.adInfo = adInfo;
    }

    /** The error of the last failed load, from e. */
    public com.ironsource.mediationsdk.logger.IronSourceError loadError;

    public static void e(LevelPlayNativeAd ad, com.ironsource.mediationsdk.logger.IronSourceError error) {
        ad.loadError = error;
    }
}
