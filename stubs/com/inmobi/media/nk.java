// Stands in for an obfuscated InMobi SDK class (com.inmobi.media.nk; InMobi is not served): a(unit) prints an ad unit; c() makes a new nk.
package com.inmobi.media;

public final class nk {
    public static Object a(J2_2 unit) {
        return String.valueOf(unit);
    }

    public static nk c() {
        return new nk();
    }
}
