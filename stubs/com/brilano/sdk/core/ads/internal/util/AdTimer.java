/*
 * Stand-in for an obfuscated Google Mobile Ads internal (renamed into com.brilano by the app) that
 * reads an AdMob ad's value in micros. The Mobile Ads stand-in pays nothing, so every ad's value
 * is 0.
 */
package com.brilano.sdk.core.ads.internal.util;

public final class AdTimer {
    private AdTimer() {}

    public static long elapsedMicros(int kind, Object ad, long base, int flags) {
        return ad == null ? 0L : base;
    }
}
