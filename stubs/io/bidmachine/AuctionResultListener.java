/* Stand-in for the BidMachine SDK (io.bidmachine:ads), not served here. Whoever waits for the result of an auction. */
package io.bidmachine;

public interface AuctionResultListener {
}
