/* Stand-in for the BidMachine SDK (io.bidmachine:ads), not served here. The parameters of a full-screen ad request. */
package io.bidmachine.unified;

public interface UnifiedFullscreenAdRequestParams extends UnifiedAdRequestParams {
}
