/* Stand-in for the BidMachine SDK (io.bidmachine:ads), not served here. The advertising id data the SDK read last. */
package io.bidmachine;

public final class AdvertisingDataManager {
    private AdvertisingDataManager() {
    }

    public static final class AdvertisingData {
        public final String advertisingId;
        public final boolean limitAdTrackingEnabled;

        public AdvertisingData(String advertisingId, boolean limitAdTrackingEnabled) {
            this.advertisingId = advertisingId;
            this.limitAdTrackingEnabled = limitAdTrackingEnabled;
        }

        public boolean isLimitAdTrackingEnabled() {
            return limitAdTrackingEnabled;
        }
    }
}
