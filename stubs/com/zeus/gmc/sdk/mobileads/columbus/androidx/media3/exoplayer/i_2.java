/* Stand-in for the Xiaomi columbus ad SDK's bundled media3 (com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.i_2, an API-level helper), not served here: j and k hand an object on as a MediaRouter2 controller or route callback. */
package com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer;

import android.media.MediaRouter2;

public final class i_2 {
    private i_2() {
    }

    public static MediaRouter2.ControllerCallback j(Object callback) {
        return (MediaRouter2.ControllerCallback) callback;
    }

    public static MediaRouter2.RouteCallback k(Object callback) {
        return (MediaRouter2.RouteCallback) callback;
    }
}
