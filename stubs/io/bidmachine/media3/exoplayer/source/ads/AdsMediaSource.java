/* Stand-in for BidMachine's bundled media3 (io.bidmachine.media3.exoplayer.source.ads.AdsMediaSource); not served here. A media source with ads inserted; holds the ad playback state it was last given. */
package io.bidmachine.media3.exoplayer.source.ads;

import io.bidmachine.media3.common.AdPlaybackState;

public class AdsMediaSource {
    public final Object adsId;
    public AdPlaybackState adPlaybackState;

    public AdsMediaSource(Object adsId) {
        this.adsId = adsId;
    }
}
