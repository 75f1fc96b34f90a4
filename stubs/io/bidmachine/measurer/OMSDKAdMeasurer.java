/* Stand-in for the BidMachine SDK (io.bidmachine:ads and its IAB/MRAID renderer), not served here. An Open Measurement session for an ad; no measurement SDK is bundled, so it only records that it ended. */
package io.bidmachine.measurer;

public class OMSDKAdMeasurer {
    private boolean destroyed;

    public void destroy() {
        destroyed = true;
    }
}
