/*
 * Stand-in for an obfuscated AppLovin SDK class (com.applovin.impl.g1_2) (AppLovin is not served): the click handler of native and banner ads; c() and d() open the clicked uri for an ad, remembered here as the last opened uri.
 */
package com.applovin.impl;

import android.app.Activity;
import android.net.Uri;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;

public class g1_2 {
    public Uri lastOpenedUri;

    public static void c(g1_2 handler, AppLovinNativeAdImpl ad, Activity activity, Uri uri) {
        handler.lastOpenedUri = uri;
    }

    public static void d(g1_2 handler, com.applovin.impl.adview.a_2 adView, Activity activity, Uri uri) {
        handler.lastOpenedUri = uri;
    }
}
