/* Stand-in for an obfuscated androidx.media3 (ExoPlayer) internal, renamed by the app; media3 is not served here. The video renderer's frame-release callbacks: g first frame, m a dropped frame. */
package app.ads2;

public interface A_2 {
    void g();

    void m();
}
