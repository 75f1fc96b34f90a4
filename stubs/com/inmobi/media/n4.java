// Stands in for an obfuscated InMobi SDK class (com.inmobi.media.n4; InMobi is not served): a lazily made SDK object; a() each make a new one.
package com.inmobi.media;

public final class n4 {
    /** Which supplier made this one. */
    public final String madeBy;

    private n4(String madeBy) {
        this.madeBy = madeBy;
    }

    public static n4 a() {
        return new n4("a");
    }
}
