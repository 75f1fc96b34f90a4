// Stands in for an obfuscated InMobi SDK class (com.inmobi.media.Z_2; InMobi is not served): a(ad, bid) keeps the last bid it was handed.
package com.inmobi.media;

public class Z_2 {
    public W_2 last;

    public static Object a(Z_2 owner, W_2 value) {
        owner.last = value;
        return kotlin.Unit.INSTANCE;
    }
}
