/* Stand-in for the ironSource ads SDK's com.unity3d.ironsourceads.rewarded.RewardedAdLoader (not served). b(listener) is its
 * load task; with no SDK and no ad network here, the load fails at once and the listener is told so. */
package com.unity3d.ironsourceads.rewarded;

import com.ironsource.xb;

public final class RewardedAdLoader {
    private RewardedAdLoader() {
    }

    public static void b(xb listener) {
        listener.onAdLoadFailed("rewarded", "ironSource SDK not available");
    }
}
