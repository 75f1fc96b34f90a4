// Stands in for an obfuscated InMobi SDK class (com.inmobi.media.Vo; InMobi is not served): a lazily made SDK object; a() each make a new one.
package com.inmobi.media;

public final class Vo {
    /** Which supplier made this one. */
    public final String madeBy;

    private Vo(String madeBy) {
        this.madeBy = madeBy;
    }

    public static Vo a() {
        return new Vo("a");
    }
}
