/*
 * Tracking url tied to a playback fraction that Gson reads from tracking_fraction. Also provides a
 * check for percentage strings and orders entries by fraction.
 */
package io.carty.bidad.sdk;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.regex.Pattern;

public final class TrackingFraction extends TrackingUrl implements Comparable {
    /**
     * The whole string must be one or two digits, or 100, followed by "%". "5%", "05%" and "100%"
     * match; "101%", "50.5%" and "%" do not.
     */
    public static final Pattern percentPattern = Pattern.compile("((\\d{1,2})|(100))%");
    @Expose
    @SerializedName("tracking_fraction")
    private final float trackingFraction;

    public TrackingFraction(float trackingFraction, String content) {
        super(content, false);
        this.trackingFraction = trackingFraction;
    }

    public static boolean isPercentage(String value) {
        // Null or empty input returns false before the regex runs.
        return value != null && !value.isEmpty() ? percentPattern.matcher(value).matches() : false;
    }

    public final float getTrackingFraction() {
        return this.trackingFraction;
    }

    @Override
    public final int compareTo(Object other) {
        // Sorts ascending by fraction; comparing with anything that is not a TrackingFraction
        // throws ClassCastException.
        TrackingFraction otherFraction = (TrackingFraction)other;
        return Float.compare(this.trackingFraction, otherFraction.trackingFraction);
    }

    @Override
    public final String toString() {
        // A fraction of 0.25 prints as "25.0%: " followed by the url.
        return this.trackingFraction * 100.0F + "%: " + this.getUrl();
    }
}
