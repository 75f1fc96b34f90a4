/* Stand-in for BidMachine's bundled media3 (io.bidmachine.media3.exoplayer.offline.m, a download task step); not served here. a() runs the step it was made with. */
package io.bidmachine.media3.exoplayer.offline;

public class m {
    private final Runnable step;

    public m(Runnable step) {
        this.step = step;
    }

    public void a() {
        step.run();
    }
}
