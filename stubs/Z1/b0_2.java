/* Stand-in for an obfuscated androidx.media3 (ExoPlayer) internal, renamed by the app; media3 is not served here. A playback info: a is the timeline, b the playing period's id, d the requested content position and s the position, both in microseconds. */
package Z1;

import Q1.Q_2;

import java.util.Objects;

public class b0_2 {
    /** A media period id: a is the period uid; b() tells whether it plays an ad. */
    public static class MediaPeriodId {
        public final Object a;
        public final int adGroupIndex;

        public MediaPeriodId(Object periodUid, int adGroupIndex) {
            this.a = periodUid;
            this.adGroupIndex = adGroupIndex;
        }

        public boolean b() {
            return adGroupIndex != -1;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof MediaPeriodId)) return false;
            MediaPeriodId other = (MediaPeriodId) o;
            return Objects.equals(a, other.a) && adGroupIndex == other.adGroupIndex;
        }

        @Override
        public int hashCode() {
            return Objects.hash(a, adGroupIndex);
        }
    }

    public Q_2 a;
    public MediaPeriodId b;
    public long d;
    public long s;

    public b0_2(Q_2 timeline, MediaPeriodId periodId, long requestedContentPositionUs, long positionUs) {
        a = timeline;
        b = periodId;
        d = requestedContentPositionUs;
        s = positionUs;
    }
}
