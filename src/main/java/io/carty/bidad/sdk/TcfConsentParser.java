/*
 * Holds static fields for IAB TCF consent values, with a boolean flag alongside most string
 * fields, plus helpers for reading them. readString reads a key from the app's default shared
 * preferences file. parseTcfDigit turns one character of a consent string into an int.
 */
package io.carty.bidad.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;

/**
 * TCF 解析类
 */
public abstract class TcfConsentParser {

    public static Integer cmpSdkId;
    public static String purposeLegitimateInterests;
    public static boolean purposeLegitimateInterestsLoaded;
    public static String vendorConsents;
    public static boolean vendorConsentsLoaded;
    public static String purposeConsents;
    public static boolean purposeConsentsLoaded;
    public static Integer gdprApplies;
    public static String vendorLegitimateInterests;
    public static boolean vendorLegitimateInterestsLoaded;
    public static String legitimateInterests;
    public static boolean legitimateInterestsLoaded;
    public static String tcString;
    public static boolean tcStringLoaded;
    public static ArrayList<Integer> vendorIds;

    /**
     * Returns the digit at index 1452, or 0 when the array has 1452 or fewer characters, is null,
     * or holds a non-digit there. For example, a 1453-character array ending in '1' returns 1.
     * flag is only used in log text.
     */
    public static int parseTcfDigit(char[] charArray, String flag) {
        try {
            if (1452 >= charArray.length) {
                String logStr = flag.concat(" over length");
                if (CartyLog.isLogEnabled()) {
                    Log.i("IABTCF", logStr);
                }
                return 0;
            }
            // parseInt on a one-character string succeeds only for 0 to 9. Anything else throws
            // and becomes 0 in the catch.
            int i = Integer.parseInt(String.valueOf(charArray[1452]));
            String logStr = flag + ":" + i;
            if (CartyLog.isLogEnabled()) {
                Log.i("IABTCF", logStr);
            }
            return i;
        } catch (Throwable throwable) {
            return 0;
        }
    }

    public static String readString(String key, String defaultValue) {
        // A null or empty key returns the default without touching preferences.
        if (TextUtils.isEmpty(key)) {
            return defaultValue;
        }
        Context context = DeviceInfo2.getInstance().getContext();
        // "<package>_preferences" is the file name that PreferenceManager's default shared
        // preferences use.
        String prkey = context.getPackageName() + "_preferences";
        SharedPreferences preferences = context.getSharedPreferences(prkey, Context.MODE_PRIVATE);
        return preferences.getString(key, defaultValue);
    }
}
