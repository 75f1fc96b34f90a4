/* Stand-in for the BidMachine SDK (io.bidmachine:ads and its GAM adapters), not served here. The dynamic GAM network's controller: its ad pool, its format loader and the events it tracks. */
package io.bidmachine.ads.networks.gam_dynamic;

import io.bidmachine.TrackEventType;
import io.bidmachine.protobuf.Waterfall;

import java.util.ArrayList;
import java.util.List;

public class DynamicAdController {
    public final AdPool adPool = new AdPool();
    public Object formatLoader = new FormatLoader();
    /** Tracked events, one line each: the event type and the ad unit id. */
    public final List<String> trackedEvents = new ArrayList<>();

    public synchronized void track(TrackEventType type, Waterfall.Configuration.AdUnit adUnit, InternalAd ad, Object error) {
        String adUnitId = adUnit == null ? null : adUnit.getAdUnitId();
        trackedEvents.add(error == null ? type + " " + adUnitId : type + " " + adUnitId + " " + error);
    }
}
