/* Stand-in for an obfuscated androidx.media3 (ExoPlayer) internal, renamed by the app; media3 is not served here. The player's internal loop (ExoPlayerImplInternal); it delivers player messages. */
package Z1;

public class J_2 {
}
