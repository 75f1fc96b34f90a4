// Stands in for an obfuscated InMobi SDK class (com.inmobi.media.r6; InMobi is not served): a lazily made SDK object; a() each make a new one.
package com.inmobi.media;

public final class r6 {
    /** Which supplier made this one. */
    public final String madeBy;

    private r6(String madeBy) {
        this.madeBy = madeBy;
    }

    public static r6 a() {
        return new r6("a");
    }
}
