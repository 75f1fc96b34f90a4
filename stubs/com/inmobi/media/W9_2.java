// Stands in for an obfuscated InMobi SDK class (com.inmobi.media.W9_2; InMobi is not served): a lazily made SDK object; b() each make a new one.
package com.inmobi.media;

public final class W9_2 {
    /** Which supplier made this one. */
    public final String madeBy;

    private W9_2(String madeBy) {
        this.madeBy = madeBy;
    }

    public static W9_2 b() {
        return new W9_2("b");
    }
}
