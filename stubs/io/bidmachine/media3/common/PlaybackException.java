/* Stand-in for BidMachine's bundled media3 (io.bidmachine.media3.common.PlaybackException); not served here. A playback error with its error code. */
package io.bidmachine.media3.common;

public class PlaybackException extends Exception {
    public final int errorCode;

    public PlaybackException(String message, Throwable cause, int errorCode) {
        super(message, cause);
        this.errorCode = errorCode;
    }
}
