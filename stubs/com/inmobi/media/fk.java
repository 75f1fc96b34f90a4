// Stands in for an obfuscated InMobi SDK class (com.inmobi.media.fk; InMobi is not served): a lazily made SDK object; a() each make a new one.
package com.inmobi.media;

public final class fk {
    /** Which supplier made this one. */
    public final String madeBy;

    private fk(String madeBy) {
        this.madeBy = madeBy;
    }

    public static fk a() {
        return new fk("a");
    }
}
