/*
 * Stand-in for AppLovin MAX's fullscreen ad (com.applovin.impl.mediation.ads.MaxFullscreenAdImpl) (AppLovin is not served): r() shows the ad in an activity, m() shows it for a placement; with no SDK nothing is shown and the ad only records the request.
 */
package com.applovin.impl.mediation.ads;

import android.app.Activity;
import android.content.Context;

public class MaxFullscreenAdImpl {
    public String lastPlacement;
    public boolean showRequested;

    public static void r(MaxFullscreenAdImpl ad, Activity activity, Context context, com.applovin.impl.i_2 listener) {
        ad.showRequested = true;
    }

    public static void m(MaxFullscreenAdImpl ad, String placement, String customData, Activity activity) {
        ad.showRequested = true;
        ad.lastPlacement = placement;
    }
}
