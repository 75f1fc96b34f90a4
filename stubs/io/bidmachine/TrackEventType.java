/* Stand-in for the BidMachine SDK (io.bidmachine:ads and its GAM adapters), not served here. The tracking events the SDK records for auctions and ad units. */
package io.bidmachine;

public enum TrackEventType {
    AuctionRequest,
    AdUnitShown,
    AdUnitExpired,
    AdUnitPaidEvent
}
