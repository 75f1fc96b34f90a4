/* Stand-in for an obfuscated androidx.media3 (ExoPlayer) internal, renamed by the app; media3 is not served here. TrackSelectionParameters: the track constraints. */
package Q1;

public class X_2 {
    public final int a;
    public final int b;

    public X_2(int maxVideoWidth, int maxVideoHeight) {
        this.a = maxVideoWidth;
        this.b = maxVideoHeight;
    }
}
