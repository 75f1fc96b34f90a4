// Stands in for an obfuscated InMobi SDK class (com.inmobi.media.ej; InMobi is not served): a lazily made SDK object; a(), b() each make a new one.
package com.inmobi.media;

public final class ej {
    /** Which supplier made this one. */
    public final String madeBy;

    private ej(String madeBy) {
        this.madeBy = madeBy;
    }

    public static ej a() {
        return new ej("a");
    }

    public static ej b() {
        return new ej("b");
    }
}
