/* Stand-in for the ironSource ads SDK's com.unity3d.ironsourceads.interstitial.InterstitialAdLoader (not served). b(listener) is its
 * load task; with no SDK and no ad network here, the load fails at once and the listener is told so. */
package com.unity3d.ironsourceads.interstitial;

import com.ironsource.xb;

public final class InterstitialAdLoader {
    private InterstitialAdLoader() {
    }

    public static void b(xb listener) {
        listener.onAdLoadFailed("interstitial", "ironSource SDK not available");
    }
}
