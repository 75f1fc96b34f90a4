/* Stand-in for the BidMachine SDK (io.bidmachine:ads), not served here. What is known of the device: screen, model, carrier, storage, root, memory, CPU and GPU. */
package io.bidmachine;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.io.File;

/**
 * Builds one shared instance lazily, from the application context when there is one, and reads
 * screen density, tablet size, maker and model, and network operator once at that point. Disk
 * space, the root check and the hardware name are read afresh on each call, and disk readings give
 * null on a RuntimeException. RAM and CPU change only when updateHwInfo runs; GPU fields stay
 * null.
 */
public final class DeviceInfo {
    private static volatile DeviceInfo instance;

    public static final class Ram {
        public Long total;
        public Long free;
    }

    public static final class Chip {
        public String name;
        public String vendor;
    }

    public final boolean isTablet;
    public final float screenDensity;
    public final int screenDpi;
    public final String model;
    public final String phoneMCCMNC;
    public final String phoneCarrier;
    private final Ram ram = new Ram();
    private final Chip cpu = new Chip();
    private final Chip gpu = new Chip();

    private DeviceInfo(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenDensity = metrics.density;
        screenDpi = metrics.densityDpi;
        isTablet = (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
        model = Build.MANUFACTURER + " " + Build.MODEL;
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        phoneMCCMNC = telephony != null ? telephony.getNetworkOperator() : null;
        phoneCarrier = telephony != null ? telephony.getNetworkOperatorName() : null;
    }

    public static DeviceInfo obtain(Context context) {
        if (instance == null) {
            synchronized (DeviceInfo.class) {
                if (instance == null) {
                    instance = new DeviceInfo(context.getApplicationContext() != null ? context.getApplicationContext() : context);
                }
            }
        }
        return instance;
    }

    public String getHWV() {
        return Build.HARDWARE;
    }

    public Long getAvailableDiskSpaceInMB() {
        try {
            StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
            return stat.getAvailableBytes() / (1024L * 1024L);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public Long getTotalDiskSpaceInMB() {
        try {
            StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
            return stat.getTotalBytes() / (1024L * 1024L);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public boolean isDeviceRooted() {
        String[] paths = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk"};
        for (String path : paths) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return Build.TAGS != null && Build.TAGS.contains("test-keys");
    }

    /** Reads the memory now; CPU and GPU are what the build tells. */
    public void updateHwInfo(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager != null) {
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);
            ram.total = memoryInfo.totalMem;
            ram.free = memoryInfo.availMem;
        }
        cpu.name = Build.HARDWARE;
        cpu.vendor = Build.VERSION.SDK_INT >= 31 ? Build.SOC_MANUFACTURER : null;
        gpu.name = null;
        gpu.vendor = null;
    }

    public Ram getRam() {
        return ram;
    }

    public Chip getCpu() {
        return cpu;
    }

    public Chip getGpu() {
        return gpu;
    }
}
