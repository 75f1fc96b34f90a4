/* Stand-in for an obfuscated androidx.media3 (ExoPlayer) internal, renamed by the app; media3 is not served here. A playback info update: b is the count of operations it acknowledges, c whether it carries a discontinuity, d the discontinuity reason and e the playback info (Z1.b0_2). */
package U2;

public class w_2 {
    public int b;
    public boolean c;
    public int d;
    public Object e;
}
