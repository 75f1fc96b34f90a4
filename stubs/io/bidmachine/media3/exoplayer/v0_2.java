/* Stand-in for BidMachine's bundled media3 (io.bidmachine.media3.exoplayer.v0_2, the stream volume state); not served here. a is the stream type, b the volume, c whether the stream is muted. */
package io.bidmachine.media3.exoplayer;

public final class v0_2 {
    public final int a;
    public final int b;
    public final boolean c;

    public v0_2(int streamType, int volume, boolean muted) {
        this.a = streamType;
        this.b = volume;
        this.c = muted;
    }
}
