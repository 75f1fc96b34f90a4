// Stands in for an obfuscated InMobi SDK class (com.inmobi.media.l1_2; InMobi is not served): the code only
// appends it to log text, so it is an object that prints its fields.
package com.inmobi.media;

public final class l1_2 {
    public final String description;

    public l1_2(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return description;
    }

    /** The last pi and the last xk handed to this object. */
    public pi lastPi;
    public xk lastAd;

    public static void a(l1_2 target, pi value) {
        target.lastPi = value;
    }

    public static void a(l1_2 target, xk ad) {
        target.lastAd = ad;
    }
}
