// Stands in for BidMachine's preference change handler (io.bidmachine.PreferenceChangeHandler; the
// BidMachine SDK is not served): told of each changed key of the preferences it watches.
package io.bidmachine;

import android.content.SharedPreferences;

public interface PreferenceChangeHandler {
    void handle(SharedPreferences preferences, String key);
}
