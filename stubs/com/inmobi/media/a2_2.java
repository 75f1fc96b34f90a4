// Stands in for an obfuscated InMobi SDK class (com.inmobi.media.a2_2; InMobi is not served): the code appends it
// to log text (an object that prints its fields) and hands it a state with an index (a()).
package com.inmobi.media;

public final class a2_2 {
    public final String description;

    public a2_2(String description) {
        this.description = description;
    }

    /** Records the last viewability state and the index it came with. */
    public pi lastState;
    public int lastIndex;

    public static void a(a2_2 target, pi state, int index) {
        target.lastState = state;
        target.lastIndex = index;
    }

    /** The last state chunk handed over. */
    public e6_2 lastChunk;

    public static Object a(a2_2 target, e6_2 chunk) {
        target.lastChunk = chunk;
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public String toString() {
        return description;
    }

    /** e(target) clears the recorded state and gives Unit back. */
    public static Object e(a2_2 target) {
        target.lastState = null;
        target.lastIndex = 0;
        return kotlin.Unit.INSTANCE;
    }
}
