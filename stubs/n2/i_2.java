/* Stand-in for an obfuscated androidx.media3 (ExoPlayer) internal, renamed by the app; media3 is not served here. SphericalGLSurfaceView.VideoSurfaceListener: hears the view's video surface change. */
package n2;

public interface i_2 {
}
