/*
 * Stand-in for AppLovin's banner view (com.applovin.adview.AppLovinAdView) (AppLovin is not served): a plain frame the ad would draw in.
 */
package com.applovin.adview;

import android.content.Context;
import android.widget.FrameLayout;

public class AppLovinAdView extends FrameLayout {
    public AppLovinAdView(Context context) {
        super(context);
    }
}
