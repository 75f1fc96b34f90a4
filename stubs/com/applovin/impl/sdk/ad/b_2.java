// Stands in for an R8-renamed AppLovin SDK class (com.applovin.impl.sdk.ad.b_2: readers of fields of an ad
// response; AppLovin is not served). Without the SDK a response holds nothing, so every reader answers null.
package com.applovin.impl.sdk.ad;

import com.applovin.impl.j5_2;

public class b_2 {
    public static Object E(j5_2 response) {
        return null;
    }

    public static Object p(j5_2 response) {
        return null;
    }

    public static Object t(j5_2 response) {
        return null;
    }

    /** The click reading of a touch on the ad; without the SDK a response holds no click data. */
    public static Object s(b_2 ad, android.view.MotionEvent event, j5_2 response) {
        return null;
    }

    /** Hands the response to the ad, which keeps it; answers the ad. */
    public static Object r(e_2 ad, j5_2 response) {
        ad.response = response;
        return ad;
    }
}
