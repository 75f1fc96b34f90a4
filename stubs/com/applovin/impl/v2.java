/*
 * Stand-in for an obfuscated AppLovin SDK class (com.applovin.impl.v2) (AppLovin is not served): listener helpers; y() tells a listener an ad view failed to display.
 */
package com.applovin.impl;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewDisplayErrorCode;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.sdk.AppLovinAd;

public class v2 {
    public static void y(AppLovinAdViewEventListener listener, AppLovinAd ad, AppLovinAdView adView, AppLovinAdViewDisplayErrorCode code) {
        if (listener != null) {
            listener.adFailedToDisplay(ad, adView, code);
        }
    }
}
