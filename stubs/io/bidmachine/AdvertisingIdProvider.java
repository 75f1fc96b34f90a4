/* Stand-in for the BidMachine SDK (io.bidmachine:ads), not served here. The advertising id for a request: the known one, or the zero id when it may not be sent, is unknown or limited. */
package io.bidmachine;

import android.content.Context;

public final class AdvertisingIdProvider {
    public static final String ZERO_ID = "00000000-0000-0000-0000-000000000000";

    public static volatile AdvertisingDataManager.AdvertisingData advertisingData;

    private AdvertisingIdProvider() {
    }

    public static String getAdvertisingId(Context context, boolean restricted) {
        AdvertisingDataManager.AdvertisingData data = advertisingData;
        if (restricted || data == null || data.advertisingId == null || data.isLimitAdTrackingEnabled()) {
            return ZERO_ID;
        }
        return data.advertisingId;
    }
}
