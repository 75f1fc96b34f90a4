package io.carty.bidad.sdk;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

public abstract class AdIdProvider {
    /** Reads the Google advertising id; blocking, so never on the main thread. Throws when unavailable. */
    public static AdIdInfo getInfo(Context context) throws Exception {
        AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);
        return new AdIdInfo(info.getId(), info.isLimitAdTrackingEnabled());
    }
}
