/* Stand-in for an obfuscated androidx.media3 (ExoPlayer) internal, renamed by the app; media3 is not served here. A playlist timeline: h holds the timelines of its media sources in order. */
package Z1;

import Q1.Q_2;

public class g0_2 extends Q_2 {
    public Q_2[] h;

    public g0_2(Q_2[] timelines) {
        h = timelines;
        for (Q_2 timeline : timelines) {
            periodUids.addAll(timeline.periodUids);
            periodOffsetsUs.addAll(timeline.periodOffsetsUs);
        }
    }
}
