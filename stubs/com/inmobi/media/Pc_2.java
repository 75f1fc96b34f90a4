/*
 * Stand-in for an obfuscated InMobi SDK class (com.inmobi.media.Pc_2; InMobi is not served): the
 * native ad's callbacks; a(...) keeps the last thing reported for the ad.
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
}
