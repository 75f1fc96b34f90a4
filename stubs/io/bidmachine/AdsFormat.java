/* Stand-in for the BidMachine SDK (io.bidmachine:ads and its GAM adapters), not served here. The ad formats of a placement. */
package io.bidmachine;

public enum AdsFormat {
    Banner,
    Banner_320x50,
    Banner_300x250,
    Banner_728x90,
    Interstitial,
    InterstitialStatic,
    InterstitialVideo,
    Rewarded,
    RewardedStatic,
    RewardedVideo,
    Native
}
