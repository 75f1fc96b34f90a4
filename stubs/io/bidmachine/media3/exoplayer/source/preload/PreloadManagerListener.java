/* Stand-in for BidMachine's bundled media3 (io.bidmachine.media3.exoplayer.source.preload.PreloadManagerListener); not served here. Told when a media item finished preloading or failed to. */
package io.bidmachine.media3.exoplayer.source.preload;

public interface PreloadManagerListener {
    default void onCompleted(Object mediaItem) {
    }

    default void onError(Exception error) {
    }
}
