/* Stand-in for the ironSource SDK (com.ironsource.mediationsdk; not served here): hears how a native ad load of one network ended. */
package com.ironsource.mediationsdk.ads.nativead.interfaces;

import com.ironsource.mediationsdk.logger.IronSourceError;

public interface NativeAdSmashListener {
    void onNativeAdLoadFailed(IronSourceError error);
}
