/* Stand-in for BidMachine's bundled media3 (io.bidmachine.media3.exoplayer.mediacodec.d_2, the asynchronous codec callback); not served here. a is the lock, m whether it is shut down, l the flushes still pending, n the error kept when the count goes below zero; a() finishes a flush by running the step it was made with. */
package io.bidmachine.media3.exoplayer.mediacodec;

public class d_2 {
    public final Object a = new Object();
    public boolean m;
    public long l;
    public IllegalStateException n;
    private final Runnable onFlushed;

    public d_2(Runnable onFlushed) {
        this.onFlushed = onFlushed;
    }

    public void a() {
        onFlushed.run();
    }
}
