// Stands in for an obfuscated InMobi SDK class (com.inmobi.media.Xg; InMobi is not served): a lazily made SDK object; a(), f() each make a new one.
package com.inmobi.media;

public final class Xg {
    /** Which supplier made this one. */
    public final String madeBy;

    private Xg(String madeBy) {
        this.madeBy = madeBy;
    }

    public static Xg a() {
        return new Xg("a");
    }

    public static Xg f() {
        return new Xg("f");
    }
}
