package com.brilano.sdk.core.ads;

/**
 * The network an ad came from, as the show path (YDSdk) names it; every ServiceName is one.
 */
public interface AdSource {
    ServiceName NONE = ServiceName.EMPTY;
}
