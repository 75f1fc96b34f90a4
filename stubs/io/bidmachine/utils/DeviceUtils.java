/* Stand-in for the BidMachine SDK (io.bidmachine:ads), not served here. Device readings from the Android services; null where a reading is not to be had. */
package io.bidmachine.utils;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.BatteryManager;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.InputMethodSubtype;

import com.explorestack.protobuf.adcom.ConnectionType;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class DeviceUtils {
    private DeviceUtils() {
    }

    public static Set<String> getInputLanguageSet(Context context) {
        Set<String> languages = new LinkedHashSet<>();
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager == null) {
            return languages;
        }
        List<InputMethodInfo> methods = manager.getEnabledInputMethodList();
        for (InputMethodInfo method : methods) {
            for (InputMethodSubtype subtype : manager.getEnabledInputMethodSubtypeList(method, true)) {
                String locale = subtype.getLanguageTag();
                if (locale != null && !locale.isEmpty()) {
                    languages.add(locale);
                }
            }
        }
        return languages;
    }

    private static Intent batteryStatus(Context context) {
        try {
            return context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static Boolean isCharging(Context context) {
        Intent status = batteryStatus(context);
        if (status == null) {
            return null;
        }
        int plugged = status.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
        return plugged > 0;
    }

    public static Double getBatteryLevel(Context context) {
        Intent status = batteryStatus(context);
        if (status == null) {
            return null;
        }
        int level = status.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = status.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        if (level < 0 || scale <= 0) {
            return null;
        }
        return (double) level / scale;
    }

    public static Boolean isBatterySaverEnabled(Context context) {
        PowerManager manager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return manager != null ? manager.isPowerSaveMode() : null;
    }

    public static boolean isDarkModeEnabled(Context context) {
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
    }

    public static Boolean isAirplaneModeOn(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
    }

    public static Boolean isDoNotDisturbOn(Context context) {
        try {
            return Settings.Global.getInt(context.getContentResolver(), "zen_mode") != 0;
        } catch (Settings.SettingNotFoundException e) {
            return null;
        }
    }

    public static String getDeviceName(Context context) {
        return Settings.Global.getString(context.getContentResolver(), Settings.Global.DEVICE_NAME);
    }

    private static NetworkCapabilities capabilities(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return null;
        }
        try {
            return manager.getNetworkCapabilities(manager.getActiveNetwork());
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static ConnectionType getConnectionType(Context context) {
        NetworkCapabilities capabilities = capabilities(context);
        if (capabilities == null) {
            return ConnectionType.CONNECTION_TYPE_INVALID;
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            return ConnectionType.CONNECTION_TYPE_ETHERNET;
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return ConnectionType.CONNECTION_TYPE_WIFI;
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return ConnectionType.CONNECTION_TYPE_CELLULAR_NETWORK_UNKNOWN;
        }
        return ConnectionType.CONNECTION_TYPE_INVALID;
    }

    public static boolean getVpnStatus(Context context) {
        NetworkCapabilities capabilities = capabilities(context);
        return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
    }

    public static boolean getProxyStatus(Context context) {
        String host = System.getProperty("http.proxyHost");
        return host != null && !host.isEmpty();
    }

    public static Double getScreenBrightnessRatio(Context context) {
        try {
            int brightness = Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
            return brightness / 255.0;
        } catch (Settings.SettingNotFoundException e) {
            return null;
        }
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }
}
