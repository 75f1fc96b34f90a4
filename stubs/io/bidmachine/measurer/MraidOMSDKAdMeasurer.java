/* Stand-in for the BidMachine SDK (io.bidmachine:ads and its IAB/MRAID renderer), not served here. The Open Measurement session of an MRAID ad. */
package io.bidmachine.measurer;

public class MraidOMSDKAdMeasurer extends OMSDKAdMeasurer {
}
