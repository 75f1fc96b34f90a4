/* Stand-in for an obfuscated androidx.media3 (ExoPlayer) internal, renamed by the app; media3 is not served here. A consumer: a(value) takes a supplied value. */
package l2;

public interface f_2 {
    void a(Object value);
}
