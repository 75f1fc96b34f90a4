/* Stand-in for ExoPlayer 2 (bundled by an ad SDK) (com.google.android.exoplayer2.PlaybackParameters); not served here. Playback speed and pitch. */
package com.google.android.exoplayer2;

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
