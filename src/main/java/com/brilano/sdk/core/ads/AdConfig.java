package com.brilano.sdk.core.ads;

/**
 * The ad formats the mediation serves. The order is read by ordinal in AdEventTask and ShowAdTask
 * (1 splash, 2 interstitial, 3 rewarded). key is the config/report key, name the label shown to
 * listeners, label and tag the short forms used in load reports.
 */
public enum AdConfig {
    UNKNOWN("unknown", "unknown", "unknown", "unknown"),
    SPLASH("splash", "splash", "splash", "sp"),
    INTERSTITIAL("interstitial", "interstitial", "instl", "it"),
    REWARDED("rewarded", "rewarded", "reward", "rv");

    /** The fallback type under its other name. */
    public static final AdConfig DEFAULT = UNKNOWN;

    public final String key;
    public final String name;
    public final String label;
    public final String tag;

    AdConfig(String key, String name, String label, String tag) {
        this.key = key;
        this.name = name;
        this.label = label;
        this.tag = tag;
    }

    /**
     * A type key or label ("interstitial", "instl"), or a slot id that starts with one
     * ("instl_back", "splash_cold", "reward_unlock"); anything else is UNKNOWN.
     */
    public static AdConfig parse(String value) {
        String text = Strings.toLowerTrimmed(value);
        if (text.isEmpty()) {
            return UNKNOWN;
        }
        for (AdConfig type : values()) {
            if (type == UNKNOWN) {
                continue;
            }
            if (text.equals(type.key) || text.equals(type.label) || text.equals(type.tag)
                    || text.startsWith(type.key + "_") || text.startsWith(type.label + "_")) {
                return type;
            }
        }
        return UNKNOWN;
    }

    /** The type a show slot id stands for. */
    public static AdConfig fromSlot(String slotId) {
        return parse(slotId);
    }
}
