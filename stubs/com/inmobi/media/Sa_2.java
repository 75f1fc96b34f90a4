// Stands in for an obfuscated InMobi SDK class (com.inmobi.media.Sa_2; InMobi is not served): a(context, unit) keeps the last ad unit it was handed.
package com.inmobi.media;

public class Sa_2 {
    public J2_2 last;

    public static Object a(Sa_2 owner, J2_2 value) {
        owner.last = value;
        return kotlin.Unit.INSTANCE;
    }
}
