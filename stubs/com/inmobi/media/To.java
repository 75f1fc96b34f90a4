// Stands in for an obfuscated InMobi SDK class (com.inmobi.media.To; InMobi is not served): a lazily made SDK object; a() each make a new one.
package com.inmobi.media;

public final class To {
    /** Which supplier made this one. */
    public final String madeBy;

    private To(String madeBy) {
        this.madeBy = madeBy;
    }

    public static To a() {
        return new To("a");
    }
}
