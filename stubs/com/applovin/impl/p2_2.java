/*
 * Stand-in for an obfuscated AppLovin SDK class (com.applovin.impl.p2_2; AppLovin is not served):
 * a(presenter, owner, ad, container, activity) shows the ad in the container; with no SDK it only
 * remembers the ad.
 */
package com.applovin.impl;

import android.app.Activity;
import android.view.ViewGroup;
import androidx.lifecycle.q_2;
import com.applovin.sdk.AppLovinAd;

public class p2_2 {
    public AppLovinAd shownAd;

    public static void a(p2_2 presenter, q_2 owner, AppLovinAd ad, ViewGroup container, Activity activity) {
        presenter.shownAd = ad;
    }

    /** Shows the fullscreen ad view in the container for the activity; with no SDK nothing is shown. */
    public static void d(p2_2 presenter, Activity activity, com.applovin.adview.AppLovinFullscreenAdViewObserver observer, ViewGroup container) {
    }
}
