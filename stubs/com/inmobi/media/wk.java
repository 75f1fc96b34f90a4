// Stands in for an obfuscated InMobi SDK class (com.inmobi.media.wk; InMobi is not served): a(owner, unit) keeps the last ad unit it was handed.
package com.inmobi.media;

public class wk {
    public J2_2 last;

    public static Object a(wk owner, J2_2 value) {
        owner.last = value;
        return kotlin.Unit.INSTANCE;
    }
}
