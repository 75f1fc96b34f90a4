/* Stand-in for an obfuscated androidx.media3 (ExoPlayer) internal, renamed by the app; media3 is not served here. A playback error (ExoPlaybackException). */
package Z1;

public class o_2 extends Exception {
    public o_2(String message) {
        super(message);
    }
}
