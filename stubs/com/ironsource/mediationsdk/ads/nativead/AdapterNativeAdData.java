/* Stand-in for the ironSource SDK (com.ironsource.mediationsdk; not served here): the assets of a loaded native ad. */
package com.ironsource.mediationsdk.ads.nativead;

public abstract class AdapterNativeAdData {
}
