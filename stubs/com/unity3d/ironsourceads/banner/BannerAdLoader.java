/* Stand-in for the ironSource ads SDK's com.unity3d.ironsourceads.banner.BannerAdLoader (not served). b(listener) is its
 * load task; with no SDK and no ad network here, the load fails at once and the listener is told so. */
package com.unity3d.ironsourceads.banner;

import com.ironsource.xb;

public final class BannerAdLoader {
    private BannerAdLoader() {
    }

    public static void b(xb listener) {
        listener.onAdLoadFailed("banner", "ironSource SDK not available");
    }
}
