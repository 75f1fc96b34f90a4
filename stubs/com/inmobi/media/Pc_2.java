/*
 * Stand-in for an obfuscated InMobi SDK class (com.inmobi.media.Pc_2; InMobi is not served): the
 * native ad's callbacks; a(...) keeps the last thing reported for the ad, a(...) to h(...) with
 * only the ad keep which callback it was.
 */
package com.inmobi.media;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiNative;

public class Pc_2 {
    public Object lastReport;

    public static Object a(Pc_2 callbacks, AdMetaInfo info, InMobiNative ad) {
        callbacks.lastReport = info;
        return kotlin.Unit.INSTANCE;
    }

    public static Object a(Pc_2 callbacks, InMobiAdRequestStatus status, InMobiNative ad) {
        callbacks.lastReport = status;
        return kotlin.Unit.INSTANCE;
    }

    public static Object a(Pc_2 callbacks, xk value, InMobiNative ad) {
        callbacks.lastReport = value;
        return kotlin.Unit.INSTANCE;
    }

    /** The ad the last single-ad callback (a to h with only the ad) was about, and which one it was. */
    public InMobiNative lastAd;
    public char lastCallback;

    private static Object report(Pc_2 callbacks, char callback, InMobiNative ad) {
        callbacks.lastCallback = callback;
        callbacks.lastAd = ad;
        return kotlin.Unit.INSTANCE;
    }

    public static Object a(Pc_2 callbacks, InMobiNative ad) {
        return report(callbacks, 'a', ad);
    }

    public static Object b(Pc_2 callbacks, InMobiNative ad) {
        return report(callbacks, 'b', ad);
    }

    public static Object c(Pc_2 callbacks, InMobiNative ad) {
        return report(callbacks, 'c', ad);
    }

    public static Object d(Pc_2 callbacks, InMobiNative ad) {
        return report(callbacks, 'd', ad);
    }

    public static Object e(Pc_2 callbacks, InMobiNative ad) {
        return report(callbacks, 'e', ad);
    }

    public static Object f(Pc_2 callbacks, InMobiNative ad) {
        return report(callbacks, 'f', ad);
    }

    public static Object g(Pc_2 callbacks, InMobiNative ad) {
        return report(callbacks, 'g', ad);
    }

    public static Object h(Pc_2 callbacks, InMobiNative ad) {
        return report(callbacks, 'h', ad);
    }
}
