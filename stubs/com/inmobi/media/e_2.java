// Stands in for an obfuscated InMobi SDK class (com.inmobi.media.e_2; InMobi is not served): a lazily made SDK object; a() each make a new one.
package com.inmobi.media;

public final class e_2 {
    /** Which supplier made this one. */
    public final String madeBy;

    private e_2(String madeBy) {
        this.madeBy = madeBy;
    }

    public static e_2 a() {
        return new e_2("a");
    }
}
