/* Stand-in for an obfuscated androidx.media3 (ExoPlayer) internal, renamed by the app; media3 is not served here. PlaybackParameters: speed and pitch. */
package Q1;

public final class I_2 {
    public final float a;
    public final float b;

    public I_2(float speed, float pitch) {
        this.a = speed;
        this.b = pitch;
    }
}
