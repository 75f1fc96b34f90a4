/* Stand-in for an obfuscated androidx.media3 (ExoPlayer) internal, renamed by the app; media3 is not served here. A timeline: q() tells whether it is empty, h(uid, period) fills period for the period with that uid. This stand-in holds its periods' uids and window offsets. */
package Q1;

import java.util.ArrayList;
import java.util.List;

public class Q_2 {
    /** A period of a timeline: uid and e, its position in the window in microseconds. */
    public static class Period {
        public Object uid;
        public long e;
    }

    public final List<Object> periodUids = new ArrayList<>();
    public final List<Long> periodOffsetsUs = new ArrayList<>();

    public boolean q() {
        return periodUids.isEmpty();
    }

    public Period h(Object uid, Period period) {
        int index = periodUids.indexOf(uid);
        if (index < 0) throw new IllegalArgumentException("No period with uid " + uid);
        period.uid = uid;
        period.e = periodOffsetsUs.get(index);
        return period;
    }
}
