/*
 * Stand-in for an obfuscated InMobi SDK class (com.inmobi.media.Ca_2; InMobi is not served):
 * a(tracker, config, state) keeps the last viewability state.
 */
package com.inmobi.media;

public class Ca_2 {
    public pi lastState;

    public static Object a(Ca_2 tracker, Nf config, pi state) {
        tracker.lastState = state;
        return kotlin.Unit.INSTANCE;
    }

    /** The last Ve state handed over without a config. */
    public Ve lastVe;

    public static Object a(Ca_2 tracker, Ve state) {
        tracker.lastVe = state;
        return kotlin.Unit.INSTANCE;
    }
}
