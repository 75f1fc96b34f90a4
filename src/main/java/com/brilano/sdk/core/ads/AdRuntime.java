package com.brilano.sdk.core.ads;

/** Reading defaultFlag forces this class's static set-up before an AdMob value is read. */
public abstract class AdRuntime {
    public static final int defaultFlag = 0;
}
