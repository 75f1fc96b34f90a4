/* Stand-in for the BidMachine SDK (io.bidmachine:ads), not served here. Where the device readings of an ad request come from. */
package io.bidmachine;

public interface DeviceInfoSource {
}
