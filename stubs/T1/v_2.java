/* Stand-in for an obfuscated androidx.media3 (ExoPlayer) internal, renamed by the app; media3 is not served here. Util: a = the device's SDK level. */
package T1;

public final class v_2 {
    public static final int a = android.os.Build.VERSION.SDK_INT;

    private v_2() {}
}
