/* Stand-in for the BidMachine SDK (io.bidmachine:ads), not served here. What the user's consent lets an ad request carry. */
package io.bidmachine.models;

public interface DataRestrictions {
    boolean canSendDeviceInfo();

    boolean canSendIfa();

    boolean canSendGeoPosition();
}
