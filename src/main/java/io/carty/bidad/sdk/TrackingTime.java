/*
 * A tracking URL tied to a playback offset in milliseconds, ordered by that offset so collections
 * of them sort by time. parseTime turns "HH:MM:SS" or "HH:MM:SS.mmm" strings into milliseconds.
 */
package io.carty.bidad.sdk;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.regex.Pattern;

public final class TrackingTime extends TrackingUrl implements Comparable {

    public static final Pattern timePattern = Pattern.compile("\\d{2}:\\d{2}:\\d{2}(.\\d{3})?");
    @SerializedName("tracking_ms")
    @Expose
    private final int trackingMilliseconds;

    public TrackingTime(int ms, String url) {
        super(url, false);
        this.trackingMilliseconds = ms;
    }

    /**
     * Returns null for empty input, a colon-field count other than three, or a non-numeric field.
     */
    public static Integer parseTime(String timeStr) {

        if (TextUtils.isEmpty(timeStr)) {
            return null;
        }

        String[] fields = timeStr.split(":");
        if (fields.length != 3) {
            return null;
        }
        try {
            int hour = Integer.parseInt(fields[0]);
            int minute = Integer.parseInt(fields[1]);
            float second = Float.parseFloat(fields[2]);
            // Example: "01:02:03.5" gives 3600000 + 120000 + 3500 = 3723500 ms; the scaled seconds
            // are truncated toward zero.
            return 3600 * 1000 * hour + 60 * 1000 * minute + (int) (second * 1000);
        } catch (NumberFormatException ne) {
            return null;
        }
    }

    @Override
    public final int compareTo(Object o) {
        // Throws ClassCastException when compared with anything that isn't a TrackingTime.
        TrackingTime other = (TrackingTime) o;
        return Integer.compare(this.trackingMilliseconds, other.trackingMilliseconds);
    }

    @Override
    public final String toString() {
        return this.trackingMilliseconds + "ms: " + this.getUrl();
    }
}
