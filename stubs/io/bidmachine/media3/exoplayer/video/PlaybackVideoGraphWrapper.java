/* Stand-in for BidMachine's bundled media3 (io.bidmachine.media3.exoplayer.video.PlaybackVideoGraphWrapper); not served here. b(wrapper) is the task posted when the frame processor is released: pending frames are dropped. */
package io.bidmachine.media3.exoplayer.video;

public class PlaybackVideoGraphWrapper {
    protected int pendingFrameCount;

    public static void b(PlaybackVideoGraphWrapper wrapper) {
        wrapper.pendingFrameCount = 0;
    }
}
