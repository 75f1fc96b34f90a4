/*
 * Stand-in for AppLovin's ad view event listener (com.applovin.adview.AppLovinAdViewEventListener) (AppLovin is not served): told when an ad view fails to display.
 */
package com.applovin.adview;

import com.applovin.sdk.AppLovinAd;

public interface AppLovinAdViewEventListener {
    void adFailedToDisplay(AppLovinAd ad, AppLovinAdView adView, AppLovinAdViewDisplayErrorCode code);
}
