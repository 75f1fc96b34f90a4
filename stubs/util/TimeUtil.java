// Stands in for androidx.media3's Util time conversions (media3 is not served), under the name the app uses.
package util;

public final class TimeUtil {
    private TimeUtil() {
    }

    /** Milliseconds to microseconds; C.TIME_UNSET (Long.MIN_VALUE + 1) and C.TIME_END_OF_SOURCE stay as they are. */
    public static long toMicros(long timeMs) {
        return (timeMs == Long.MIN_VALUE + 1 || timeMs == Long.MIN_VALUE) ? timeMs : timeMs * 1000;
    }
}
