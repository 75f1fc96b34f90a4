// Stands in for an R8-renamed AppLovin SDK class (com.applovin.impl.w3_2; AppLovin is not served): b maps a
// long value to an SDK object; without the SDK there is none, so it answers null.
package com.applovin.impl;

public final class w3_2 {
    private w3_2() {
    }

    public static Object b(Long value) {
        return null;
    }
}
