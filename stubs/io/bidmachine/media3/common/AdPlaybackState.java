/* Stand-in for BidMachine's bundled media3 (io.bidmachine.media3.common.AdPlaybackState); not served here. The ad groups of a stream and their start times. */
package io.bidmachine.media3.common;

public final class AdPlaybackState {
    public final Object adsId;
    public final long[] adGroupTimesUs;
    public final int adGroupCount;

    public AdPlaybackState(Object adsId, long... adGroupTimesUs) {
        this.adsId = adsId;
        this.adGroupTimesUs = adGroupTimesUs;
        this.adGroupCount = adGroupTimesUs.length;
    }
}
