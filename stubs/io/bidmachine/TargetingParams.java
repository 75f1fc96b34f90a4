/* Stand-in for the BidMachine SDK (io.bidmachine:ads), not served here. The targeting of an ad request: the device's last known location and keywords for the app. */
package io.bidmachine;

import android.location.Location;

import io.bidmachine.protobuf.sdk.App;

public class TargetingParams {
    private Location deviceLocation;

    public Location getDeviceLocation() {
        return deviceLocation;
    }

    public TargetingParams setDeviceLocation(Location deviceLocation) {
        this.deviceLocation = deviceLocation;
        return this;
    }

    /** Adds each keyword to the app part of a request. */
    public static void a(App.Builder builder, String[] keywords) {
        for (String keyword : keywords) {
            builder.addKeywords(keyword);
        }
    }
}
