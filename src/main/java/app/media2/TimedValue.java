/*
 * Pairs a long timestamp with a double, and sorts instances by timestamp alone.
 */
package app.media2;

import io.bidmachine.media3.common.util.Util;

public final class TimedValue implements Comparable {

    public final long timestampUs;
    public final double value;

    public TimedValue(long timestampUs, double value) {
        this.timestampUs = timestampUs;
        this.value = value;
    }

    @Override
    public final int compareTo(Object o) {
        TimedValue other = (TimedValue) o;
        // value plays no part, so two samples stamped 500 compare as 0 even when their values
        // differ.
        return Util.compareLong(this.timestampUs, other.timestampUs);
    }
}
