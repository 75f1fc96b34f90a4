/*
 * Gives null-safe text for logs and reports: type and network names fall back to the unknown
 * type's key or an empty string, numbers print with at most four decimals, and the trim helpers
 * differ in what they return for null or blank input.
 */
package com.brilano.sdk.core.ads;

import java.util.Locale;

/** Null-safe text helpers for the mediation's logs and reports. */
public abstract class Strings {
    public static String typeName(AdConfig type) {
        // A null type prints as the key of AdConfig.UNKNOWN rather than failing.
        return type == null ? AdConfig.UNKNOWN.key : type.key;
    }

    public static String itemName(ServiceName item) {
        return item == null || item.isBlank() ? "" : item.name;
    }

    /** Up to four decimals, without trailing zeros: 2.5, 0.0012, 3. */
    public static String formatNumber(double value) {
        // NaN and infinities skip the formatting and print as String.valueOf gives them.
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return String.valueOf(value);
        }
        // Locale.US keeps the decimal separator a dot, which the stripping below relies on.
        String text = String.format(Locale.US, "%.4f", value);
        // Strips trailing zeros, then a bare dot: 3.0 becomes 3.0000, then 3., then 3; 0.00123
        // becomes 0.0012.
        text = text.replaceAll("0+$", "");
        return text.endsWith(".") ? text.substring(0, text.length() - 1) : text;
    }

    public static String trimToNull(String value) {
        if (value == null) {
            return null;
        }
        String trimmed = value.trim();
        // A blank string gives null here, where trimOrEmpty would give "".
        return trimmed.isEmpty() ? null : trimmed;
    }

    public static String trimOrEmpty(String value) {
        return value == null ? "" : value.trim();
    }

    public static String toLowerTrimmed(String value) {
        return value == null ? "" : value.trim().toLowerCase(Locale.ROOT);
    }

    public static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }

    public static String normalize(String value) {
        return trimOrEmpty(value);
    }

    /** A network label without spaces, dashes or underscores, lower case. */
    public static String normalizeNetwork(String value) {
        // For example " My-Net_A " becomes "mynета" with every space, dash and underscore gone.
        return toLowerTrimmed(value).replace(" ", "").replace("-", "").replace("_", "");
    }

    public static String describe(Object value) {
        if (value instanceof AdConfig) {
            return typeName((AdConfig) value);
        }
        if (value instanceof ServiceName) {
            return itemName((ServiceName) value);
        }
        // Any other value uses String.valueOf; null gives "".
        return value == null ? "" : String.valueOf(value);
    }
}
