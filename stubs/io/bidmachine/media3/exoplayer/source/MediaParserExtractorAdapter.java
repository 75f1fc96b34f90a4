/* Stand-in for BidMachine's bundled media3 (io.bidmachine.media3.exoplayer.source.MediaParserExtractorAdapter); not served here. The extractor backed by the platform MediaParser; a(playerId) is its factory. */
package io.bidmachine.media3.exoplayer.source;

import io.bidmachine.media3.exoplayer.analytics.PlayerId;

public final class MediaParserExtractorAdapter implements ProgressiveMediaExtractor {
    public final PlayerId playerId;
    private boolean released;

    public MediaParserExtractorAdapter(PlayerId playerId) {
        this.playerId = playerId;
    }

    public static ProgressiveMediaExtractor a(PlayerId playerId) {
        return new MediaParserExtractorAdapter(playerId);
    }

    @Override
    public void release() {
        released = true;
    }
}
