/*
 * Persists named hardware info strings in BidMachine preferences under "hw_info_" + name +
 * manufacturer + model, so a value saved under one device model is not read back under another.
 * loadHwInfo passes null as the default when nothing is stored.
 */
package io.bidmachine;

import android.content.Context;
import android.os.Build;

import io.bidmachine.util.SharedPreferenceUtilsKt;

public final class HardwareInfoStore {

    public static final String deviceKey = Build.MANUFACTURER + Build.MODEL;

    public static String loadHwInfo(Context context, String infoName) {
        String currentKey = infoName + deviceKey;
        return SharedPreferenceUtilsKt.optStringOrNull(BidMachinePrefs.getPreferences(context), "hw_info_" + currentKey, null);
    }

    public static void saveHwInfo(Context context, String infoName, String info) {
        String currentKey = infoName + deviceKey;
        SharedPreferenceUtilsKt.putStringOrRemove(BidMachinePrefs.getPreferences(context), "hw_info_" + currentKey, info);
    }

}
