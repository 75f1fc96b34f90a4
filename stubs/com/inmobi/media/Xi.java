// Stands in for an obfuscated InMobi SDK class (com.inmobi.media.Xi; InMobi is not served): a lazily made SDK object; a() each make a new one.
package com.inmobi.media;

public final class Xi {
    /** Which supplier made this one. */
    public final String madeBy;

    private Xi(String madeBy) {
        this.madeBy = madeBy;
    }

    public static Xi a() {
        return new Xi("a");
    }
}
