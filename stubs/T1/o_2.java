/* Stand-in for an obfuscated androidx.media3 (ExoPlayer) internal, renamed by the app; media3 is not served here. A supplier: e() gives the value the implementing class holds. */
package T1;

public interface o_2 {
    Object e();
}
