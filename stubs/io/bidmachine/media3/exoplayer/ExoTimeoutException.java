/* Stand-in for BidMachine's bundled media3 (io.bidmachine.media3.exoplayer.ExoTimeoutException); not served here. A player operation (1 release, 2 detach surface, 3 set foreground mode) that did not finish in time. */
package io.bidmachine.media3.exoplayer;

public final class ExoTimeoutException extends RuntimeException {
    public final int timeoutOperation;

    public ExoTimeoutException(int timeoutOperation) {
        super("Player operation timed out: " + timeoutOperation);
        this.timeoutOperation = timeoutOperation;
    }
}
