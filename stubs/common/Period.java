// Stands in for androidx.media3's Timeline.Period (media3 is not served), under the name the app uses: one
// period of a timeline: its uid, where it starts in its window (us) and the start times of its ad groups (us).
package common;

public final class Period {
    public Object uid;
    public long positionInWindowUs;
    public long[] adGroupTimesUs = new long[0];

    public Period set(Object uid, long positionInWindowUs, long[] adGroupTimesUs) {
        this.uid = uid;
        this.positionInWindowUs = positionInWindowUs;
        this.adGroupTimesUs = adGroupTimesUs;
        return this;
    }

    public long getPositionInWindowUs() {
        return positionInWindowUs;
    }

    /** The index of the first ad group starting after positionUs, or -1 when there is none. */
    public int getAdGroupIndexAfterPositionUs(long positionUs) {
        for (int i = 0; i < adGroupTimesUs.length; i++) {
            if (adGroupTimesUs[i] > positionUs) {
                return i;
            }
        }
        return -1;
    }
}
