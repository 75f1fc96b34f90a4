// Stands in for an obfuscated InMobi SDK class (com.inmobi.media.s6; InMobi is not served): a lazily made SDK object; a(), b(), c(), d(), e(), f() each make a new one.
package com.inmobi.media;

public final class s6 {
    /** Which supplier made this one. */
    public final String madeBy;

    private s6(String madeBy) {
        this.madeBy = madeBy;
    }

    public static s6 a() {
        return new s6("a");
    }

    public static s6 b() {
        return new s6("b");
    }

    public static s6 c() {
        return new s6("c");
    }

    public static s6 d() {
        return new s6("d");
    }

    public static s6 e() {
        return new s6("e");
    }

    public static s6 f() {
        return new s6("f");
    }
}
