/* Stand-in for the ironSource SDK (com.ironsource.mediationsdk; not served here): binds a native ad's assets to views. */
package com.ironsource.mediationsdk.adunit.adapter.internal.nativead;

public abstract class AdapterNativeAdViewBinder {
}
