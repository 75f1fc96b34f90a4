/* Stand-in for BidMachine's bundled media3 (io.bidmachine.media3.exoplayer.ExoPlaybackException); not served here. A player error; createForUnexpected wraps an unexpected runtime failure. */
package io.bidmachine.media3.exoplayer;

import io.bidmachine.media3.common.PlaybackException;

public final class ExoPlaybackException extends PlaybackException {
    public static final int TYPE_UNEXPECTED = 2;

    public final int type;

    private ExoPlaybackException(int type, Throwable cause, int errorCode) {
        super("Unexpected runtime error", cause, errorCode);
        this.type = type;
    }

    public static ExoPlaybackException createForUnexpected(RuntimeException cause, int errorCode) {
        return new ExoPlaybackException(TYPE_UNEXPECTED, cause, errorCode);
    }
}
