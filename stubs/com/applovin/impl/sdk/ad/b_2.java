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
}
