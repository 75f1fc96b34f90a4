// Stands in for an obfuscated InMobi SDK class (com.inmobi.media.Pe; InMobi is not served): a lazily made SDK object; h() each make a new one.
package com.inmobi.media;

public final class Pe {
    /** Which supplier made this one. */
    public final String madeBy;

    private Pe(String madeBy) {
        this.madeBy = madeBy;
    }

    public static Pe h() {
        return new Pe("h");
    }
}
