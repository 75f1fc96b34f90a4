/* Stand-in for the BidMachine SDK (io.bidmachine:ads), not served here. The SDK's clock and the device's time zone. */
package io.bidmachine.core;

import java.util.TimeZone;

public final class TimeManager {
    private TimeManager() {
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    public static String getTimezoneId() {
        return TimeZone.getDefault().getID();
    }
}
