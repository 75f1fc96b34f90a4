// Stands in for an R8-renamed AppLovin SDK class (com.applovin.impl.m3_2: a reader of an ad response; AppLovin
// is not served). Without the SDK a response holds nothing, so h answers null.
package com.applovin.impl;

public final class m3_2 {
    private m3_2() {
    }

    public static Object h(j5_2 response) {
        return null;
    }
}
