/* Stand-in for an obfuscated androidx.media3 (ExoPlayer) internal, renamed by the app; media3 is not served here. The player's component listener; X is the player. */
package Z1;

public class A_2 {
    public D_2 X;
}
