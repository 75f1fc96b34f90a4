package com.brilano.sdk.core.ads;

/** Built-in defaults of the mediation. */
public abstract class AppConfig {
    /** How long a loaded ad counts as fresh when the config names no interval. */
    public static final int DEFAULT_EXPIRE_SECONDS = 3600;
}
