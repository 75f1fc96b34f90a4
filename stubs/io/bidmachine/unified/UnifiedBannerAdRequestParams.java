/* Stand-in for the BidMachine SDK (io.bidmachine:ads), not served here. The parameters of a banner ad request. */
package io.bidmachine.unified;

public interface UnifiedBannerAdRequestParams extends UnifiedAdRequestParams {
}
