/* Stand-in for an obfuscated androidx.media3 (ExoPlayer) internal, renamed by the app; media3 is not served here. A video event dispatcher; Y is its owner. */
package E3;

public class c_2 {
    public Object Y;
}
