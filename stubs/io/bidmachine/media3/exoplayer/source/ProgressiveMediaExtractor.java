/* Stand-in for BidMachine's bundled media3 (io.bidmachine.media3.exoplayer.source.ProgressiveMediaExtractor); not served here. Reads the samples of a progressive stream; its factory makes one per player. */
package io.bidmachine.media3.exoplayer.source;

import io.bidmachine.media3.exoplayer.analytics.PlayerId;

public interface ProgressiveMediaExtractor {
    void release();

    interface Factory {
        ProgressiveMediaExtractor createProgressiveMediaExtractor(PlayerId playerId);
    }
}
