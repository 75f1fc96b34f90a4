// Stands in for an obfuscated InMobi SDK class (com.inmobi.media.v7; InMobi is not served): a(holder, callback) records the pi the holder's callback ran with.
package com.inmobi.media;

public final class v7 {
    private v7() {
    }

    public static Object a(Lf holder, pi callback) {
        holder.lastCallback = callback;
        return kotlin.Unit.INSTANCE;
    }

    /** a(state) maps a pi to its description. */
    public static Object a(pi state) {
        return state.description;
    }
}
