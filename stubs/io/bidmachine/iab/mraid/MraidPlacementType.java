/* Stand-in for BidMachine's IAB MRAID support (io.bidmachine.iab.mraid; not served here): where an MRAID ad is placed. */
package io.bidmachine.iab.mraid;

public enum MraidPlacementType {
    INLINE,
    INTERSTITIAL
}
