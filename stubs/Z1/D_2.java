/* Stand-in for an obfuscated androidx.media3 (ExoPlayer) internal, renamed by the app; media3 is not served here. The player; t0 is its analytics collector, d1 a class-load marker. */
package Z1;

public class D_2 {
    public static int d1;

    public Object t0;
}
