// Stands in for androidx.media3's Timeline (media3 is not served), under the name the app uses: the periods
// of what is being played, in order. This stand-in holds its periods as a list.
package common;

import java.util.ArrayList;
import java.util.List;

public class Timeline {
    public final List<Period> periods = new ArrayList<>();

    public boolean isEmpty() {
        return periods.isEmpty();
    }

    public Object getUidOfPeriod(int periodIndex) {
        return periods.get(periodIndex).uid;
    }

    /** Fills period with the period at periodIndex and returns it. */
    public Period getPeriod(int periodIndex, Period period) {
        Period source = periods.get(periodIndex);
        return period.set(source.uid, source.positionInWindowUs, source.adGroupTimesUs);
    }

    /** The index of the period with that uid, or -1. */
    public int getIndexOfPeriod(Object uid) {
        for (int i = 0; i < periods.size(); i++) {
            if (periods.get(i).uid.equals(uid)) {
                return i;
            }
        }
        return -1;
    }
}
