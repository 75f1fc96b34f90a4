package com.brilano.sdk.core.ads;

/** The mediation log under the name the show path (YDSdk) uses; one enabled flag for both. */
public abstract class Logger extends Logger2 {
    public static void println(int level, String tag, String msg) {
        log(level, tag, msg);
    }

    public static String tag(String tag) {
        return formatTag(tag);
    }
}
