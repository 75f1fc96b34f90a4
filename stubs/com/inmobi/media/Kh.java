// Stands in for an obfuscated InMobi SDK class (com.inmobi.media.Kh; InMobi is not served): a(set, value) tells whether the set holds the value.
package com.inmobi.media;

import java.util.Set;

public final class Kh {
    private Kh() {
    }

    public static boolean a(Set<?> set, q4 value) {
        return set.contains(value);
    }
}
