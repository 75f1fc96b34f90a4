/* Stand-in for an obfuscated androidx.media3 (ExoPlayer) internal, renamed by the app; media3 is not served here. A media source holder snapshot: uid and b, its current timeline. */
package Z1;

import Q1.Q_2;

public class C_2 {
    public Object uid;
    public Q_2 b;
}
