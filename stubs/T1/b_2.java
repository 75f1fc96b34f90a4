/* Stand-in for an obfuscated androidx.media3 (ExoPlayer) internal, renamed by the app; media3 is not served here. Assertions and logging: l passes its value through, k(expression) checks a state, q logs an error. */
package T1;

public final class b_2 {
    private b_2() {}

    public static <T> T l(T value) {
        return value;
    }

    /** checkState: throws when the expression is false. */
    public static void k(boolean expression) {
        if (!expression) throw new IllegalStateException();
    }

    /** Log.e with the throwable. */
    public static void q(String tag, String message, Throwable throwable) {
        android.util.Log.e(tag, message, throwable);
    }
}
