package com.brilano.sdk.core.ads;

import android.content.Context;

/** The device-info caches under the name YDSdk.init warms them by. */
public abstract class DeviceInfo extends DeviceInfo2 {
    /** Install-scoped values: persistent id and channel. */
    public static void collectAppInfo(Context context) {
        getPersistentId(context);
        getChannel(context);
    }

    /** Values looked up from services: the advertising id. */
    public static void collectNetworkInfo(Context context) {
        getAdvertisingId(context);
    }
}
