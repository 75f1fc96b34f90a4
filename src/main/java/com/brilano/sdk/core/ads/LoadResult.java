package com.brilano.sdk.core.ads;

/** The outcome of BaseLoader.startFetch; AdMediator labels them by ordinal in this order. */
public enum LoadResult {
    STARTED,
    LOADING,
    CANCELLED,
    READY,
    FAILED
}
