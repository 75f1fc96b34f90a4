/* Stand-in for BidMachine's bundled media3 (io.bidmachine.media3.common.PlaybackParameters); not served here. Playback speed and pitch. */
package io.bidmachine.media3.common;

public final class PlaybackParameters {
    public static final PlaybackParameters DEFAULT = new PlaybackParameters(1f, 1f);

    public final float speed;
    public final float pitch;

    public PlaybackParameters(float speed, float pitch) {
        this.speed = speed;
        this.pitch = pitch;
    }

    public PlaybackParameters(float speed) {
        this(speed, 1f);
    }
}
