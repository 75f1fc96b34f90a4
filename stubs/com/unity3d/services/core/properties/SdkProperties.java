/*
 * Stand-in for Unity Ads' com.unity3d.services.core.properties.SdkProperties (not served):
 * d(listener, code, message) reports a failed initialization to the listener.
 */
package com.unity3d.services.core.properties;

import com.unity3d.ads.InitializationListener;

public final class SdkProperties {
    private SdkProperties() {
    }

    public static void d(InitializationListener listener, int errorCode, String message) {
        listener.onInitializationFailed(errorCode, message);
    }
}
