/*
 * A process-wide singleton that lazily resolves and caches the application context, several system
 * service managers, the app's package metadata and the default web user agent. Each service getter
 * is synchronized and fetches its manager once through getContext. If that fetch fails, the field
 * stays null and the next call tries again. Only a main-thread call can discover the Application.
 * Off the main thread, getContext returns whatever context is already stored, which may be null.
 */
package io.carty.bidad.sdk;

import android.app.Application;
import android.app.NotificationManager;
import android.app.UiModeManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Looper;
import android.os.PowerManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;

import java.lang.reflect.Method;

import compat.PackageInfoHelper;

/**
 * 系统信息类
 */
public final class DeviceInfo2 {

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built instance.
     */
    public static volatile DeviceInfo2 instance;

    /**
     * Static, so the user agent is shared by every instance and looked up at most once per
     * process.
     */
    public static String userAgent;

    public PowerManager powerManager;
    public ConnectivityManager connectivityManager;
    public TelephonyManager telephonyManager;
    public AudioManager audioManager;
    public BatteryManager batteryManager;
    public InputMethodManager inputMethodManager;
    public UiModeManager uiModeManager;
    public Context context;

    public NotificationManager notificationManager;
    public String packageName;
    public String versionName;
    public String appName;
    public String installTime;
    public String cachedBrand;
    public static String cachedAppCode;

    public boolean checked;
    /** Set by CTAdSdk.init. */
    public String appId;
    public boolean debug;
    /** Install-wide SDK uid, created on first bid load and kept in prefs. */
    public static String sdkUid;

    /**
     * The first check skips locking once the instance exists. The second check, inside the lock,
     * stops two threads from each creating one.
     */
    public static DeviceInfo2 getInstance() {
        if (instance == null) {
            synchronized (DeviceInfo2.class) {
                if (instance == null) {
                    instance = new DeviceInfo2();
                }
            }
        }
        return instance;
    }

    /**
     * A null context makes getContext().getSystemService throw. That is caught, so null is
     * returned and the next call retries.
     */
    public synchronized AudioManager getAudioManager() {
        try {
            if (audioManager == null) {
                audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
            }
        } catch (Throwable tr) {
            tr.printStackTrace();
        }
        return audioManager;
    }

    public synchronized BatteryManager getBatteryManager() {
        try {
            if (batteryManager == null) {
                batteryManager = (BatteryManager) getContext().getSystemService(Context.BATTERY_SERVICE);
            }
        } catch (Throwable tr) {
            tr.printStackTrace();
        }
        return batteryManager;
    }

    public synchronized TelephonyManager getTelephonyManager() {
        try {
            if (telephonyManager == null) {
                telephonyManager = (TelephonyManager) getContext().getSystemService(Context.TELEPHONY_SERVICE);
            }
        } catch (Throwable tr) {
            tr.printStackTrace();
        }
        return telephonyManager;
    }

    public synchronized ConnectivityManager getConnectivityManager() {
        try {
            if (connectivityManager == null) {
                connectivityManager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            }
        } catch (Throwable tr) {
            tr.printStackTrace();
        }
        return connectivityManager;
    }

    /**
     * The lookup repeats on every call while versionName is empty, and is skipped once it holds a
     * value. Besides the version, it fills packageName when empty, appName, and installTime as
     * first-install epoch milliseconds in decimal text.
     */
    public final String getVersionName() {
        if (TextUtils.isEmpty(versionName)) {
            synchronized (this) {
                try {
                    if (context != null) {
                        PackageManager packageManager = context.getPackageManager();
                        if (packageManager != null) {
                            if (TextUtils.isEmpty(packageName)) {
                                packageName = getContext().getPackageName();
                            }
                            try {
                                // A failed label lookup is caught on its own so that the version
                                // and install time can still be read.
                                appName = packageManager.getApplicationInfo(packageName, 0).loadLabel(packageManager).toString();
                            } catch (Throwable tr) {
                                tr.printStackTrace();
                            }
                            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
                            if (packageInfo != null) {
                                versionName = packageInfo.versionName;
                                if (Build.VERSION.SDK_INT >= 28) {
                                    PackageInfoHelper.applyPackageInfo(packageInfo);
                                }
                                installTime = String.valueOf(packageInfo.firstInstallTime);
                                String.valueOf(packageInfo.lastUpdateTime);
                            }
                        }
                    }
                } catch (Throwable tr) {
                    tr.printStackTrace();
                }
            }
        }
        return versionName;
    }

    /**
     * ua
     */
    public synchronized String getUserAgent() {
        // Runs once per process. A lookup that throws or returns empty is stored as "", which is
        // non-null, so later calls return "" without retrying.
        if (userAgent == null) {
            try {
                userAgent = WebSettings.getDefaultUserAgent(getContext());
            } catch (Throwable t) {
            }
            if (TextUtils.isEmpty(userAgent)) {
                userAgent = "";
            }
        }
        return userAgent;
    }

    /**
     * 该方式只适合主线程中获取appContext
     */
    public final Context getContext() {
        // Reflection reaches ActivityThread.currentActivityThread().getApplication() to get the
        // Application. If either step fails, context stays null and the next main-thread call
        // tries again.
        if (context == null && Looper.myLooper() == Looper.getMainLooper()) {
            Application application = null;
            Object activityThread = null;
            try {
                Method method = Class.forName("android.app.ActivityThread").getMethod("currentActivityThread");
                method.setAccessible(true);
                activityThread = method.invoke(null);
            } catch (Throwable t) {
            }
            try {
                // If the first step failed, activityThread is null and this line throws. The
                // exception is caught and application stays null.
                application = (Application) activityThread.getClass().getMethod("getApplication").invoke(activityThread);
            } catch (Throwable t) {
            }
            context = application;
        }
        return context;
    }
}
