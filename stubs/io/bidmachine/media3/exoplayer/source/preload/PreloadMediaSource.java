/* Stand-in for BidMachine's bundled media3 (io.bidmachine.media3.exoplayer.source.preload.PreloadMediaSource); not served here. A media source that can be loaded ahead of playback; e is the preload step, which keeps the start position and marks the source as preloading. */
package io.bidmachine.media3.exoplayer.source.preload;

public class PreloadMediaSource {
    public long startPositionUs = -9223372036854775807L;
    public boolean preloading;

    public static void e(PreloadMediaSource source, long startPositionUs) {
        source.startPositionUs = startPositionUs;
        source.preloading = true;
    }
}
