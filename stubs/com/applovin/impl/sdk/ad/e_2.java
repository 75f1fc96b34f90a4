// Stands in for an R8-renamed AppLovin SDK class (com.applovin.impl.sdk.ad.e_2: an ad; AppLovin is not served).
// It keeps the last response it was given.
package com.applovin.impl.sdk.ad;

import com.applovin.impl.j5_2;

public class e_2 {
    public j5_2 response;
}
