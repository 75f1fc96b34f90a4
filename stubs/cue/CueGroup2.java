// Stands in for androidx.media3's CueGroup (media3 is not served), under the name the app uses: the subtitle
// cues shown at one time.
package cue;

import java.util.List;

public final class CueGroup2 {
    public final List<Object> cues;
    public final long presentationTimeUs;

    public CueGroup2(List<Object> cues, long presentationTimeUs) {
        this.cues = cues;
        this.presentationTimeUs = presentationTimeUs;
    }
}
