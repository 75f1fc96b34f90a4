// Stands in for an obfuscated InMobi SDK class (com.inmobi.media.o9_2; InMobi is not served): a lazily made SDK object; a(), c() each make a new one.
package com.inmobi.media;

public final class o9_2 {
    /** Which supplier made this one. */
    public final String madeBy;

    private o9_2(String madeBy) {
        this.madeBy = madeBy;
    }

    public static o9_2 a() {
        return new o9_2("a");
    }

    public static o9_2 c() {
        return new o9_2("c");
    }
}
