/* Stand-in for an obfuscated androidx.media3 (ExoPlayer) internal, renamed by the app; media3 is not served here. Tracks: the track groups of the current item. */
package Q1;

import java.util.Collections;
import java.util.List;

public final class V_2 {
    public final List<?> a;

    public V_2(List<?> groups) {
        this.a = Collections.unmodifiableList(groups);
    }
}
