/* Stand-in for an obfuscated androidx.media3 (ExoPlayer) internal, renamed by the app; media3 is not served here. Assertions: l passes its value through (the stand-in checks nothing). */
package T1;

public final class b_2 {
    private b_2() {}

    public static <T> T l(T value) {
        return value;
    }
}
