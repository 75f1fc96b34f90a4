/*
 * Bridges the Android SharedPreferences change callback to a PreferenceChangeHandler, passing the
 * preferences and the changed key through unchanged.
 */
package io.bidmachine;

import android.content.SharedPreferences;

public final class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {

    public final PreferenceChangeHandler changeHandler;

    public PreferenceChangeListener(PreferenceChangeHandler changeHandler) {
        this.changeHandler = changeHandler;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        changeHandler.handle(sharedPreferences, key);
    }

}
