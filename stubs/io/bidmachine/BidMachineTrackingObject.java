/* Stand-in for the BidMachine SDK (io.bidmachine:ads), not served here. Records when tracked SDK events start, by type. */
package io.bidmachine;

import java.util.EnumMap;
import java.util.Map;

public class BidMachineTrackingObject {
    private final Map<TrackEventType, Long> startTimes = new EnumMap<>(TrackEventType.class);

    public synchronized void eventStart(TrackEventType type) {
        startTimes.put(type, System.currentTimeMillis());
    }

    public synchronized Long getEventStart(TrackEventType type) {
        return startTimes.get(type);
    }
}
