/* Stand-in for the BidMachine SDK (io.bidmachine:ads), not served here. Builds the geo part of a request from the given locations, the first one known winning. */
package io.bidmachine.utils;

import android.content.Context;
import android.location.Location;

import java.util.TimeZone;

public final class ProtoUtils {
    private ProtoUtils() {
    }

    public static com.explorestack.protobuf.adcom.Context.Geo.Builder createGeoBuilderWithLocation(Context context,
                                                                                                    Location location,
                                                                                                    Location fallbackLocation,
                                                                                                    boolean withUtcOffset) {
        com.explorestack.protobuf.adcom.Context.Geo.Builder builder = com.explorestack.protobuf.adcom.Context.Geo.newBuilder();
        Location known = location != null ? location : fallbackLocation;
        if (known != null) {
            builder.setLat((float) known.getLatitude());
            builder.setLon((float) known.getLongitude());
            builder.setAccur((int) known.getAccuracy());
            builder.setLastfix((int) ((System.currentTimeMillis() - known.getTime()) / 1000L));
        }
        if (withUtcOffset) {
            builder.setUtcoffset(TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000);
        }
        return builder;
    }
}
