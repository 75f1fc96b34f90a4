/* Stand-in for an obfuscated androidx.media3 (ExoPlayer) internal, renamed by the app; media3 is not served here. Player: the player interface the analytics events are sent about. */
package Q1;

public interface M_2 {
}
