/* Stand-in for an obfuscated androidx.media3 (ExoPlayer) internal, renamed by the app; media3 is not served here. CueGroup: the subtitle cues shown at one time. */
package S1;

import java.util.Collections;
import java.util.List;

public final class c_2 {
    public final List<?> a;
    public final long b;

    public c_2(List<?> cues, long presentationTimeUs) {
        this.a = Collections.unmodifiableList(cues);
        this.b = presentationTimeUs;
    }
}
