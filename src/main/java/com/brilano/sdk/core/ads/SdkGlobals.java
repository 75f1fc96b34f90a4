package com.brilano.sdk.core.ads;

/** Reading flags forces this class's static set-up, as the loaders do before timing work. */
public abstract class SdkGlobals {
    public static final int flags = 0;
}
