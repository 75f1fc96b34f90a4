package com.brilano.sdk.core.ads;

/** Which ad types take part in loading and reporting. */
public abstract class AdTypes {
    public static boolean isReportable(AdConfig type) {
        return type != null && type != AdConfig.UNKNOWN;
    }
}
