/* Stand-in for BidMachine's bundled media3 (io.bidmachine.media3.common.text.CueGroup); not served here. The cues shown at one time. */
package io.bidmachine.media3.common.text;

import java.util.Collections;
import java.util.List;

public final class CueGroup {
    public final List<Cue> cues;
    public final long presentationTimeUs;

    public CueGroup(List<Cue> cues, long presentationTimeUs) {
        this.cues = Collections.unmodifiableList(cues);
        this.presentationTimeUs = presentationTimeUs;
    }
}
