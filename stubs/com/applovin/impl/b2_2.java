/* Stand-in for an obfuscated AppLovin SDK class (com.applovin.impl.b2_2; AppLovin is not served): an ad view's click handling; U(handler, ad, sdk, activity, view) records the click it was handed. */
package com.applovin.impl;

import android.app.Activity;
import android.view.View;

public class b2_2 {
    public com.applovin.impl.sdk.ad.b_2 clickedAd;
    public View clickedView;

    public static void U(b2_2 handler, com.applovin.impl.sdk.ad.b_2 ad, com.applovin.impl.sdk.l_2 sdk, Activity activity, View view) {
        handler.clickedAd = ad;
        handler.clickedView = view;
    }
}
