package com.brilano.sdk.core.ads;

/** The listener notifications under the name the show path (YDSdk) uses. */
public abstract class AdCallbacks extends AdEvents2 {
}
