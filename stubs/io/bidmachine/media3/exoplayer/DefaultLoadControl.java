/* Stand-in for BidMachine's bundled media3 (io.bidmachine.media3.exoplayer.DefaultLoadControl); not served here. How much media the player buffers: the default buffer durations. */
package io.bidmachine.media3.exoplayer;

public class DefaultLoadControl {
    public final int minBufferMs;
    public final int maxBufferMs;
    public final int bufferForPlaybackMs;
    public final int bufferForPlaybackAfterRebufferMs;

    public DefaultLoadControl() {
        this.minBufferMs = 50000;
        this.maxBufferMs = 50000;
        this.bufferForPlaybackMs = 2500;
        this.bufferForPlaybackAfterRebufferMs = 5000;
    }
}
