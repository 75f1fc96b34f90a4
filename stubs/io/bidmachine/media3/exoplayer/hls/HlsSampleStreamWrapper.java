/* Stand-in for BidMachine's bundled media3 (io.bidmachine.media3.exoplayer.hls.HlsSampleStreamWrapper); not served here. Only its Callback, told once the wrapper is prepared. */
package io.bidmachine.media3.exoplayer.hls;

public class HlsSampleStreamWrapper {
    public interface Callback {
        void onPrepared();
    }
}
