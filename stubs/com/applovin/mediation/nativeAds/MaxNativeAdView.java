// Stands in for AppLovin MAX's native ad view (com.applovin.mediation.nativeAds.MaxNativeAdView; AppLovin is not
// served): a plain FrameLayout; b(ad, clicked) is its click handler and only logs the tap.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

public class MaxNativeAdView extends FrameLayout {
    public MaxNativeAdView(Context context) {
        super(context);
    }

    public static void b(MaxNativeAd ad, View clicked) {
        Log.d("AppLovin", "native ad clicked: " + ad);
    }
}
