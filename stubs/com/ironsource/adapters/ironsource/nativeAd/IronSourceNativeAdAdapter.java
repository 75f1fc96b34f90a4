/* Stand-in for the ironSource SDK's own native ad adapter (not served here). a is the load step: with no ironSource SDK there is nothing to load, so the listener hears a no-fill failure. */
package com.ironsource.adapters.ironsource.nativeAd;

import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdSmashListener;
import com.ironsource.mediationsdk.logger.IronSourceError;

import org.json.JSONObject;

public class IronSourceNativeAdAdapter {
    public static void a(IronSourceNativeAdAdapter adapter, JSONObject config, NativeAdSmashListener listener, String instanceId) {
        if (listener != null) {
            listener.onNativeAdLoadFailed(new IronSourceError(509, "No fill for instance " + instanceId + ": ironSource is not available"));
        }
    }
}
