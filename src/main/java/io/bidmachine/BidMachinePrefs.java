/*
 * Static access to the SDK's private SharedPreferences file, plus a reader for an optional long.
 */
package io.bidmachine;

import android.content.Context;
import android.content.SharedPreferences;

import io.bidmachine.internal.version.VersionMilestoneSerializer;
import io.bidmachine.util.SharedPreferenceUtilsKt;

public abstract class BidMachinePrefs {

    private static final String PREF_NAME = "BidMachinePref";
    public static SharedPreferences preferences;

    public static final VersionMilestoneSerializer versionMilestoneSerializer = new VersionMilestoneSerializer();

    public static SharedPreferences getPreferences(Context context) {
        // Opened on the first call and cached, so later calls ignore their context argument.
        if (preferences == null) {
            preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        }
        return preferences;
    }

    public static Long optLongOrNull(SharedPreferences preferences, String key) {
        // -1 marks a missing value, so a stored -1 also comes back as null: no key gives null, and
        // 42 gives 42.
        long result = SharedPreferenceUtilsKt.optLong(preferences, key, -1L);
        return result != -1 ? result : null;
    }

}
