/* Stand-in for BidMachine's bundled media3 (io.bidmachine.media3.exoplayer.hls.HlsInterstitialsAdsLoader); not served here. Ads loader for HLS interstitials; c hands an updated ad playback state of a source to a listener. */
package io.bidmachine.media3.exoplayer.hls;

import io.bidmachine.media3.common.AdPlaybackState;
import io.bidmachine.media3.exoplayer.source.ads.AdsMediaSource;

public class HlsInterstitialsAdsLoader {
    public interface Listener {
        default void onAdPlaybackStateUpdated(AdsMediaSource source, AdPlaybackState adPlaybackState) {
        }
    }

    public static void c(AdsMediaSource source, AdPlaybackState adPlaybackState, Listener listener) {
        source.adPlaybackState = adPlaybackState;
        listener.onAdPlaybackStateUpdated(source, adPlaybackState);
    }
}
