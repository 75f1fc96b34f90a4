/* Stand-in for BidMachine's bundled media3 (io.bidmachine.media3.exoplayer.source.preload.BasePreloadManager); not served here. b(listener, flags) is the end-of-batch event of its listener set, which has nothing to do. */
package io.bidmachine.media3.exoplayer.source.preload;

import io.bidmachine.media3.common.FlagSet;

public abstract class BasePreloadManager {
    public static void b(PreloadManagerListener listener, FlagSet flags) {
    }
}
